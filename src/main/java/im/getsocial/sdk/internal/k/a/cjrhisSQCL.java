package im.getsocial.sdk.internal.k.a;

/** The type of a media item. */
public enum cjrhisSQCL {
    IMAGE, VIDEO
}
