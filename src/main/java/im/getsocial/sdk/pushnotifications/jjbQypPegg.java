package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.actions.Action;

/** Notification content as the request sends it. */
public final class jjbQypPegg {
    private final NotificationContent content;

    private jjbQypPegg(NotificationContent content) {
        this.content = content;
    }

    public static jjbQypPegg getsocial(NotificationContent content) {
        return new jjbQypPegg(content);
    }

    /** The title. */
    public String attribution() {
        return content.title;
    }

    /** The text. */
    public String acquisition() {
        return content.text;
    }

    public Action mobile() {
        return content.action;
    }
}
