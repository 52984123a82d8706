/*
 * Holds the title, text and action of a notification to send, filled only through the nested
 * Builder. The fields are package-private so NotificationContentReader, in the same package, can
 * read them without getters.
 */
package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.actions.Action;

/** What a sent notification says and does: title, text and action. */
public final class NotificationContent {
    String title;
    String text;
    Action action;

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Builds a NotificationContent. */
    public static final class Builder {
        private final NotificationContent built = new NotificationContent();

        public Builder withTitle(String title) {
            built.title = title;
            return this;
        }

        public Builder withText(String text) {
            built.text = text;
            return this;
        }

        public Builder withAction(Action action) {
            built.action = action;
            return this;
        }

        public NotificationContent build() {
            // Returns a new object on each call, so later builder calls do not change contents
            // already built.
            final NotificationContent copy = new NotificationContent();
            copy.title = built.title;
            copy.text = built.text;
            copy.action = built.action;
            return copy;
        }
    }
}
