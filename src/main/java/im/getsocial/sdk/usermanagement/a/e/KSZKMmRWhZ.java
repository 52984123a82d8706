package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.a.c.jjbQypPegg;

/** Switches the device to the user who holds the auth identity. */
public final class KSZKMmRWhZ extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    jjbQypPegg users;
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;

    public void getsocial(AuthIdentity identity, CompletionCallback callback) {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>call("switchUser", identity));
        callback.onSuccess();
        userChangeListeners.onUserChanged();
    }
}
