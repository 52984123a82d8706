package im.getsocial.sdk.invites.a.b;

/** The invite as it is sent: text, subject and media. */
public final class pdwpUtZXDT {
    private String text;
    private String subject;
    private String imageUrl;
    private String videoUrl;
    private byte[] image;
    private byte[] video;

    public static jjbQypPegg getsocial() {
        return new jjbQypPegg();
    }

    /** The text. */
    public String attribution() {
        return text;
    }

    /** The subject. */
    public String acquisition() {
        return subject;
    }

    /** The image's bytes, or null. */
    public byte[] mobile() {
        return image;
    }

    @Override
    public String toString() {
        return subject + ": " + text + (imageUrl != null || image != null ? " +image" : "") + (videoUrl != null || video != null ? " +video" : "");
    }

    /** Builds the invite. */
    public static final class jjbQypPegg {
        private final pdwpUtZXDT built = new pdwpUtZXDT();

        public jjbQypPegg attribution(String text) {
            built.text = text;
            return this;
        }

        public jjbQypPegg getsocial(String subject) {
            built.subject = subject;
            return this;
        }

        public jjbQypPegg acquisition(String imageUrl) {
            built.imageUrl = imageUrl;
            return this;
        }

        public jjbQypPegg mobile(String videoUrl) {
            built.videoUrl = videoUrl;
            return this;
        }

        public jjbQypPegg getsocial(byte[] image) {
            built.image = image;
            return this;
        }

        public jjbQypPegg attribution(byte[] video) {
            built.video = video;
            return this;
        }

        public pdwpUtZXDT getsocial() {
            return built;
        }
    }
}
