/*
 * Shared holder for the notification listener, the token listener and one pending opened
 * notification. Every method is synchronized on this object, so threads that set and read these
 * values see each other's writes.
 */
package im.getsocial.sdk.pushnotifications.a.d;

import im.getsocial.sdk.pushnotifications.NotificationListener;
import im.getsocial.sdk.pushnotifications.PushTokenListener;
import im.getsocial.sdk.pushnotifications.a.b.OpenedNotification;

/** Holds the notification listeners and the opened notification that waits to be processed. */
public final class PushNotifications {
    private NotificationListener notificationListener;
    private PushTokenListener tokenListener;
    /**
     * At most one is held; setPending replaces any earlier one that was not yet taken.
     */
    private OpenedNotification pending;

    /** Takes the pending opened notification: null when there is none. */
    public synchronized OpenedNotification takePending() {
        final OpenedNotification taken = pending;
        // Reading and clearing under one lock means two callers of takePending never both receive
        // the same notification.
        pending = null;
        return taken;
    }

    /** The push service tells that the user opened a notification. */
    public synchronized void setPending(OpenedNotification opened) {
        pending = opened;
    }

    public synchronized void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public synchronized void setPushTokenListener(PushTokenListener listener) {
        tokenListener = listener;
    }

    public synchronized NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public synchronized PushTokenListener getPushTokenListener() {
        return tokenListener;
    }
}
