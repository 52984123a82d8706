package im.getsocial.sdk.activities;

/** Turns post content into what the request sends: its text. */
public final class upgqDBbsrL {
    private upgqDBbsrL() {
    }

    public static String getsocial(ActivityPostContent content) {
        return content.text;
    }
}
