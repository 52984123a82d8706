/*
 * On activation, fetches the current user through the getUser server call and stores it in the
 * injected UserRepository. Both fields are filled by the Injector.
 */
package im.getsocial.sdk.internal.c;

import im.getsocial.sdk.internal.c.b.Inject;

/** App activation: asks the server for the current user and stores it. */
public final class ActivationHandler {
    @Inject
    im.getsocial.sdk.internal.c.l.ServerApi server;
    @Inject
    im.getsocial.sdk.usermanagement.a.c.UserRepository users;

    public void onActivated() {
        users.setUser(server.<im.getsocial.sdk.usermanagement.a.c.PrivateUser>call("getUser"));
    }
}
