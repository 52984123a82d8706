package im.getsocial.sdk.pushnotifications.a.d;

import im.getsocial.sdk.pushnotifications.NotificationListener;
import im.getsocial.sdk.pushnotifications.PushTokenListener;
import im.getsocial.sdk.pushnotifications.a.b.zoToeBNOjF;

/** Holds the notification listeners and the opened notification that waits to be processed. */
public final class upgqDBbsrL {
    private NotificationListener notificationListener;
    private PushTokenListener tokenListener;
    private zoToeBNOjF pending;

    /** Takes the pending opened notification: null when there is none. */
    public synchronized zoToeBNOjF getsocial() {
        final zoToeBNOjF taken = pending;
        pending = null;
        return taken;
    }

    /** The push service tells that the user opened a notification. */
    public synchronized void getsocial(zoToeBNOjF opened) {
        pending = opened;
    }

    public synchronized void getsocial(NotificationListener listener) {
        notificationListener = listener;
    }

    public synchronized void getsocial(PushTokenListener listener) {
        tokenListener = listener;
    }

    public synchronized NotificationListener attribution() {
        return notificationListener;
    }

    public synchronized PushTokenListener acquisition() {
        return tokenListener;
    }
}
