/*
 * Calls getReferredUsers on the server and passes the returned list to the callback; if the call
 * throws, the callback is skipped.
 */
package im.getsocial.sdk.invites.a.j;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.invites.ReferredUser;

import java.util.List;

/** Gets the users who came through the current user's invite links. */
public final class GetReferredUsersUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(Callback<List<ReferredUser>> callback) {
        callback.onSuccess(server.<List<ReferredUser>>call("getReferredUsers"));
    }
}
