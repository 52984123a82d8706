/*
 * Converts a public MediaAttachment into the internal Attachment, passing both URLs through
 * unchanged and building at most one MediaItem from the in-memory image or video.
 */
package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.k.a.MediaItem;
import im.getsocial.sdk.internal.k.a.MediaType;
import im.getsocial.sdk.internal.m.Bitmaps;

/** Turns a MediaAttachment into the SDK's attachment; a Bitmap becomes PNG bytes. */
public final class MediaAttachmentConverter {
    private MediaAttachmentConverter() {
    }

    /** Null for null. */
    public static im.getsocial.sdk.internal.k.a.Attachment convert(MediaAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        MediaItem item = null;
        // The image is checked first, so when both image and video are set only the image becomes
        // the item; with neither set, the item stays null.
        if (attachment.image != null) {
            item = MediaItem.image(Bitmaps.toPng(attachment.image));
        } else if (attachment.video != null) {
            item = new MediaItem(MediaType.VIDEO, attachment.video);
        }
        return new im.getsocial.sdk.internal.k.a.Attachment(attachment.imageUrl, attachment.videoUrl, item);
    }
}
