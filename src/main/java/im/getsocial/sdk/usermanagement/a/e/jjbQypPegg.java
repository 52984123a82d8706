package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL;

/** Adds an auth identity to the current user; the server answers the user who holds it on a conflict. */
public final class jjbQypPegg extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;

    public void getsocial(AuthIdentity identity, AddAuthIdentityCallback callback) {
        final PublicUser user = server.call("addAuthIdentity", identity);
        if (user instanceof upgqDBbsrL) {
            users.getsocial((upgqDBbsrL) user);
            callback.onComplete();
        } else {
            callback.onConflict(user);
        }
    }
}
