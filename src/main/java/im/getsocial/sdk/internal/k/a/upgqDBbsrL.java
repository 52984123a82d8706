package im.getsocial.sdk.internal.k.a;

/** A media item: its type and bytes. */
public final class upgqDBbsrL {
    private final cjrhisSQCL type;
    private final byte[] bytes;

    public upgqDBbsrL(cjrhisSQCL type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    /** An image item. */
    public static upgqDBbsrL getsocial(byte[] bytes) {
        return new upgqDBbsrL(cjrhisSQCL.IMAGE, bytes);
    }

    public cjrhisSQCL attribution() {
        return type;
    }

    public byte[] getsocial() {
        return bytes;
    }
}
