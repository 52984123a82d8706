/*
 * Invite payload passed to the server and the channels, filled in place by its Builder.
 */
package im.getsocial.sdk.invites.a.b;

/** The invite as it is sent: text, subject and media. */
public final class InviteData {
    private String text;
    private String subject;
    private String imageUrl;
    private String videoUrl;
    private byte[] image;
    private byte[] video;

    public static Builder builder() {
        return new Builder();
    }

    /** The text. */
    public String getText() {
        return text;
    }

    /** The subject. */
    public String getSubject() {
        return subject;
    }

    /** The image's bytes, or null. */
    public byte[] getImage() {
        return image;
    }

    @Override
    public String toString() {
        // A media marker appears for either a URL or bytes: subject "Hi", text "Join" and only an
        // image URL give "Hi: Join +image", and a null subject prints as "null".
        return subject + ": " + text + (imageUrl != null || image != null ? " +image" : "") + (videoUrl != null || video != null ? " +video" : "");
    }

    /** Builds the invite. */
    public static final class Builder {
        private final InviteData built = new InviteData();

        public Builder withText(String text) {
            built.text = text;
            return this;
        }

        public Builder withSubject(String subject) {
            built.subject = subject;
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            built.imageUrl = imageUrl;
            return this;
        }

        public Builder withVideoUrl(String videoUrl) {
            built.videoUrl = videoUrl;
            return this;
        }

        public Builder withImage(byte[] image) {
            built.image = image;
            return this;
        }

        public Builder withVideo(byte[] video) {
            built.video = video;
            return this;
        }

        public InviteData build() {
            // Returns the builder's own instance rather than a copy, so further with calls on the
            // same builder also change invites already built.
            return built;
        }
    }
}
