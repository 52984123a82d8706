/*
 * Asks the server to switch to the user who holds the identity and stores the PrivateUser it
 * answers as the current user.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.a.c.UserRepository;

/** Switches the device to the user who holds the auth identity. */
public final class SwitchUserUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    UserRepository users;
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;

    public void execute(AuthIdentity identity, CompletionCallback callback) {
        users.setUser(server.<im.getsocial.sdk.usermanagement.a.c.PrivateUser>call("switchUser", identity));
        callback.onSuccess();
        // Runs after onSuccess, so listeners are told only once the repository and the caller's
        // callback both reflect the new user.
        userChangeListeners.onUserChanged();
    }
}
