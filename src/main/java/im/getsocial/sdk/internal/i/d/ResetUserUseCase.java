/*
 * Asks the server for a new user, stores it, reports success, then notifies the user-change
 * listeners.
 */
package im.getsocial.sdk.internal.i.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;

/** Reset: the device gets a new anonymous user. */
public final class ResetUserUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.usermanagement.a.c.UserRepository users;
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;

    public void execute(CompletionCallback callback) {
        // If the server call throws, the current user stays in place and neither notification is
        // sent.
        users.setUser(server.<im.getsocial.sdk.usermanagement.a.c.PrivateUser>call("resetUser"));
        callback.onSuccess();
        userChangeListeners.onUserChanged();
    }
}
