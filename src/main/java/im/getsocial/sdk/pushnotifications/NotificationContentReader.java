/*
 * Exposes the package-private fields of a NotificationContent through getters, so code outside the
 * package, such as the send use case, can read what to send.
 */
package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.actions.Action;

/** Notification content as the request sends it. */
public final class NotificationContentReader {
    private final NotificationContent content;

    private NotificationContentReader(NotificationContent content) {
        this.content = content;
    }

    public static NotificationContentReader read(NotificationContent content) {
        // There is no null check here; a null content makes every getter throw
        // NullPointerException.
        return new NotificationContentReader(content);
    }

    /** The title. */
    public String getTitle() {
        return content.title;
    }

    /** The text. */
    public String getText() {
        return content.text;
    }

    public Action getAction() {
        return content.action;
    }
}
