/*
 * Pairs a media type with raw bytes; the array is kept as given, not copied, so later changes by
 * the caller show through getBytes.
 */
package im.getsocial.sdk.internal.k.a;

/** A media item: its type and bytes. */
public final class MediaItem {
    private final MediaType type;
    private final byte[] bytes;

    public MediaItem(MediaType type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    /** An image item. */
    public static MediaItem image(byte[] bytes) {
        return new MediaItem(MediaType.IMAGE, bytes);
    }

    public MediaType getType() {
        return type;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
