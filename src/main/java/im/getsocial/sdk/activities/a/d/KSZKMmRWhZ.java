package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

/** Comments on a post. */
public final class KSZKMmRWhZ extends im.getsocial.sdk.internal.c.l.UseCase {
    public void getsocial(String activityId, String text, Callback<ActivityPost> callback) {
        callback.onSuccess(server.<ActivityPost>call("postComment", activityId, text));
    }
}
