package im.getsocial.sdk.pushnotifications;

/** Hears the notifications the user opened. */
public interface NotificationListener {
    /** True when the app handled it, so its action does not run. */
    boolean onNotificationReceived(Notification notification, boolean wasClicked);
}
