/*
 * Same shape as posting to a feed, but the target is a post id. The comment returned by
 * postComment goes to onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

/** Comments on a post. */
public final class PostCommentUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String activityId, String text, Callback<ActivityPost> callback) {
        callback.onSuccess(server.<ActivityPost>call("postComment", activityId, text));
    }
}
