/*
 * Sends the feed name and the raw text to postActivity and passes the post it returns to
 * onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

/** Posts to a feed. */
public final class PostActivityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String feed, String text, Callback<ActivityPost> callback) {
        callback.onSuccess(server.<ActivityPost>call("postActivity", feed, text));
    }
}
