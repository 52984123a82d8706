/*
 * Each factory fills exactly one of the four fields and leaves the others null, so an attachment
 * is either an image or a video, from one source.
 */
package im.getsocial.sdk.media;

import android.graphics.Bitmap;

/** An image (a Bitmap or a URL) or a video (bytes or a URL) attached to an invite. */
public final class MediaAttachment {
    Bitmap image;
    String imageUrl;
    byte[] video;
    String videoUrl;

    public static MediaAttachment image(Bitmap image) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.image = image;
        return attachment;
    }

    public static MediaAttachment imageUrl(String imageUrl) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.imageUrl = imageUrl;
        return attachment;
    }

    /**
     * The byte array is kept as given, not copied.
     */
    public static MediaAttachment video(byte[] video) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.video = video;
        return attachment;
    }

    public static MediaAttachment videoUrl(String videoUrl) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.videoUrl = videoUrl;
        return attachment;
    }
}
