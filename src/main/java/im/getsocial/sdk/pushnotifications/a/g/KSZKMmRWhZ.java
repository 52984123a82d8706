package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.pushnotifications.PushTokenListener;

/** Registers a push token on the server and hands it to the PushTokenListener. */
public final class KSZKMmRWhZ extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.pushnotifications.a.d.upgqDBbsrL pushNotifications;

    public void getsocial(String token, CompletionCallback callback) {
        server.call("registerOnPushServer", token);
        final PushTokenListener listener = pushNotifications.acquisition();
        if (listener != null) {
            listener.onTokenReady(token);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
