/*
 * Value holding an invite's text, subject and media attachment, filled through its Builder.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.media.MediaAttachment;

/** What an invite says: text, subject and a media attachment. */
public final class InviteContent {
    String text;
    String subject;
    MediaAttachment mediaAttachment;

    public static Builder createBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public MediaAttachment getMediaAttachment() {
        return mediaAttachment;
    }

    /** Builds an InviteContent. */
    public static final class Builder {
        /**
         * Scratch instance that the with methods fill; it is never returned directly.
         */
        private final InviteContent built = new InviteContent();

        public Builder withText(String text) {
            built.text = text;
            return this;
        }

        public Builder withSubject(String subject) {
            built.subject = subject;
            return this;
        }

        public Builder withMediaAttachment(MediaAttachment mediaAttachment) {
            built.mediaAttachment = mediaAttachment;
            return this;
        }

        public InviteContent build() {
            // Copies into a fresh instance, so later with calls on this builder do not change
            // content already built, and repeated build calls give independent variants.
            final InviteContent copy = new InviteContent();
            copy.text = built.text;
            copy.subject = built.subject;
            copy.mediaAttachment = built.mediaAttachment;
            return copy;
        }
    }
}
