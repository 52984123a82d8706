package im.getsocial.sdk.internal.c;

import im.getsocial.sdk.internal.c.b.XdbacJlTDQ;

/** App activation: asks the server for the current user and stores it. */
public final class IbawHMWljm {
    @XdbacJlTDQ
    im.getsocial.sdk.internal.c.l.jjbQypPegg server;
    @XdbacJlTDQ
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;

    public void attribution() {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>getsocial("getUser"));
    }
}
