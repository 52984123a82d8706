/*
 * Sends the user id to the removeFriend server call and passes the returned Integer count to
 * onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;

/** Removes a friend by user id; answers the new friends count. */
public final class RemoveFriendUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String userId, Callback<Integer> callback) {
        callback.onSuccess(server.<Integer>call("removeFriend", userId));
    }
}
