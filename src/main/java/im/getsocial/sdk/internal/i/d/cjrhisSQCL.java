package im.getsocial.sdk.internal.i.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.KCGqEGAizh;
import im.getsocial.sdk.internal.c.b.Inject;

import java.util.Map;

/** Init: opens a session for the app key and keeps its user and purchase-tracking setting. */
public final class cjrhisSQCL extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    KCGqEGAizh sessionState;
    @Inject
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;
    @Inject
    im.getsocial.sdk.iap.a.d.jjbQypPegg purchaseTracking;
    @Inject
    im.getsocial.sdk.internal.c.i.jjbQypPegg userChangeListeners;

    public void getsocial(String appKey, CompletionCallback callback) {
        final Map<String, Object> session = server.call("init", appKey);
        users.getsocial((im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL) session.get("user"));
        purchaseTracking.getsocial((Boolean) session.get("automaticPurchaseTracking"));
        sessionState.getsocial(true);
        callback.onSuccess();
        userChangeListeners.acquisition();
    }
}
