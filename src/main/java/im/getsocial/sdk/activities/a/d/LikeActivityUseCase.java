/*
 * One call serves both directions: like true adds a like, false takes it back. The post returned
 * by likeActivity goes to onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

/** Likes a post, or takes the like back. */
public final class LikeActivityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String id, boolean like, Callback<ActivityPost> callback) {
        callback.onSuccess(server.<ActivityPost>call("likeActivity", id, like));
    }
}
