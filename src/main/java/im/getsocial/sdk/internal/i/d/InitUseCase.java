/*
 * Runs the init server call with the app key, then stores the returned user and purchase-tracking
 * flag, marks the session initialized, reports success and finally notifies user-change listeners.
 */
package im.getsocial.sdk.internal.i.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.SessionState;
import im.getsocial.sdk.internal.c.b.Inject;

import java.util.Map;

/** Init: opens a session for the app key and keeps its user and purchase-tracking setting. */
public final class InitUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    SessionState sessionState;
    @Inject
    im.getsocial.sdk.usermanagement.a.c.UserRepository users;
    @Inject
    im.getsocial.sdk.iap.a.d.PurchaseTracking purchaseTracking;
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;

    public void execute(String appKey, CompletionCallback callback) {
        // If this call throws, no state changes and the callback is never called.
        final Map<String, Object> session = server.call("init", appKey);
        users.setUser((im.getsocial.sdk.usermanagement.a.c.PrivateUser) session.get("user"));
        purchaseTracking.setAutomatic((Boolean) session.get("automaticPurchaseTracking"));
        sessionState.setInitialized(true);
        callback.onSuccess();
        // Listeners run after the caller's callback, when the session is already marked
        // initialized.
        userChangeListeners.onUserChanged();
    }
}
