/*
 * The two media kinds used by attachments and media items.
 */
package im.getsocial.sdk.internal.k.a;

/** The type of a media item. */
public enum MediaType {
    IMAGE, VIDEO
}
