/*
 * Sends the user id to the isFriend server call and passes the returned Boolean to onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;

/** Tells whether a user is a friend. */
public final class IsFriendUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String userId, Callback<Boolean> callback) {
        callback.onSuccess(server.<Boolean>call("isFriend", userId));
    }
}
