/*
 * Immutable holder of an image URL, a video URL and an optional media item.
 */
package im.getsocial.sdk.internal.k.a;

/** A media attachment: image and video URLs, or a media item. */
public final class Attachment {
    private final String imageUrl;
    private final String videoUrl;
    private final MediaItem item;

    public Attachment(String imageUrl, String videoUrl, MediaItem item) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.item = item;
    }

    /** The URL of that type, or null. */
    public String getUrl(MediaType type) {
        // Any type other than IMAGE, null included, gives the video URL; getUrl(MediaType.VIDEO)
        // returns videoUrl.
        return type == MediaType.IMAGE ? imageUrl : videoUrl;
    }

    public MediaItem getItem() {
        return item;
    }
}
