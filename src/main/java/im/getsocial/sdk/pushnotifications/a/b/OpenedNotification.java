/*
 * Wraps the Notification the user opened so it can be stored as pending in PushNotifications and
 * processed later.
 */
package im.getsocial.sdk.pushnotifications.a.b;

import im.getsocial.sdk.pushnotifications.Notification;

/** A notification the user opened. */
public final class OpenedNotification {
    private final Notification notification;

    public OpenedNotification(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
