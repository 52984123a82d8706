package im.getsocial.sdk.internal.i.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.XdbacJlTDQ;

/** Reset: the device gets a new anonymous user. */
public final class pdwpUtZXDT extends im.getsocial.sdk.internal.c.l.upgqDBbsrL {
    @XdbacJlTDQ
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;
    @XdbacJlTDQ
    im.getsocial.sdk.internal.c.i.jjbQypPegg userChangeListeners;

    public void getsocial(CompletionCallback callback) {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>getsocial("resetUser"));
        callback.onSuccess();
        userChangeListeners.acquisition();
    }
}
