/*
 * Sends the identity to the server and branches on the type of user it answers: a PrivateUser
 * means the identity now belongs to the current user, so it replaces the stored user before
 * onComplete runs, while any other answer goes to onConflict and leaves the repository untouched.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.a.c.PrivateUser;

/** Adds an auth identity to the current user; the server answers the user who holds it on a conflict. */
public final class AddAuthIdentityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.usermanagement.a.c.UserRepository users;

    public void execute(AuthIdentity identity, AddAuthIdentityCallback callback) {
        final PublicUser user = server.call("addAuthIdentity", identity);
        // A null answer fails instanceof and so reaches onConflict as null.
        if (user instanceof PrivateUser) {
            users.setUser((PrivateUser) user);
            callback.onComplete();
        } else {
            callback.onConflict(user);
        }
    }
}
