/*
 * Registers the token with the server first, then tells the token listener, then the optional
 * callback, in that order.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.pushnotifications.PushTokenListener;

/** Registers a push token on the server and hands it to the PushTokenListener. */
public final class RegisterOnPushServerUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.pushnotifications.a.d.PushNotifications pushNotifications;

    public void execute(String token, CompletionCallback callback) {
        server.call("registerOnPushServer", token);
        final PushTokenListener listener = pushNotifications.getPushTokenListener();
        if (listener != null) {
            listener.onTokenReady(token);
        }
        // Null is allowed here because RegisterForPushNotificationsUseCase passes it; the listener
        // is likewise skipped when none is set.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
