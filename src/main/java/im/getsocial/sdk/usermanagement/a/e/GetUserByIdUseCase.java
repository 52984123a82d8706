/*
 * Forwards the id to the server's getUserById call and passes the answer, unchecked, to onSuccess
 * without touching the stored current user.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.PublicUser;

/** Gets a user by id. */
public final class GetUserByIdUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String userId, Callback<PublicUser> callback) {
        callback.onSuccess(server.<PublicUser>call("getUserById", userId));
    }
}
