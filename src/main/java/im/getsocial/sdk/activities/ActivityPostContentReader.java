/*
 * Static accessor that reaches ActivityPostContent's package-private text for code in other
 * packages.
 */
package im.getsocial.sdk.activities;

/** Turns post content into what the request sends: its text. */
public final class ActivityPostContentReader {
    private ActivityPostContentReader() {
    }

    public static String getText(ActivityPostContent content) {
        return content.text;
    }
}
