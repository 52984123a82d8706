package im.getsocial.sdk.pushnotifications.a.b;

import im.getsocial.sdk.pushnotifications.Notification;

/** A notification the user opened. */
public final class zoToeBNOjF {
    private final Notification notification;

    public zoToeBNOjF(Notification notification) {
        this.notification = notification;
    }

    public Notification organic() {
        return notification;
    }
}
