/*
 * Fetches one post or comment by id through the getActivity server call and passes it to
 * onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

/** Gets a post or comment by id. */
public final class GetActivityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String id, Callback<ActivityPost> callback) {
        callback.onSuccess(server.<ActivityPost>call("getActivity", id));
    }
}
