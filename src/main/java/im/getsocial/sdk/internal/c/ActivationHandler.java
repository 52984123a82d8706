package im.getsocial.sdk.internal.c;

import im.getsocial.sdk.internal.c.b.Inject;

/** App activation: asks the server for the current user and stores it. */
public final class ActivationHandler {
    @Inject
    im.getsocial.sdk.internal.c.l.ServerApi server;
    @Inject
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;

    public void onActivated() {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>call("getUser"));
    }
}
