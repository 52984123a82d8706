/*
 * Text content for a new post or comment, made through a Builder. build() copies the text into a
 * fresh object, so the builder can be reused. The field is package-private and read by
 * ActivityPostContentReader.
 */
package im.getsocial.sdk.activities;

/** The content of a post or comment: its text. */
public final class ActivityPostContent {
    String text;

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Builds an ActivityPostContent. */
    public static final class Builder {
        private final ActivityPostContent built = new ActivityPostContent();

        public Builder withText(String text) {
            built.text = text;
            return this;
        }

        public ActivityPostContent build() {
            final ActivityPostContent copy = new ActivityPostContent();
            copy.text = built.text;
            return copy;
        }
    }
}
