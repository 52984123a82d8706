package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.a.a.pdwpUtZXDT;
import im.getsocial.sdk.usermanagement.a.c.jjbQypPegg;

/** Updates the current user's details. */
public final class ztWNWCuZiM extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    jjbQypPegg users;

    public void getsocial(pdwpUtZXDT update, CompletionCallback callback) {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>call("setUserDetails", update));
        callback.onSuccess();
    }
}
