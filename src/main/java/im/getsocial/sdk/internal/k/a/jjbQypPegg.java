package im.getsocial.sdk.internal.k.a;

/** A media attachment: image and video URLs, or a media item. */
public final class jjbQypPegg {
    private final String imageUrl;
    private final String videoUrl;
    private final upgqDBbsrL item;

    public jjbQypPegg(String imageUrl, String videoUrl, upgqDBbsrL item) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.item = item;
    }

    /** The URL of that type, or null. */
    public String getsocial(cjrhisSQCL type) {
        return type == cjrhisSQCL.IMAGE ? imageUrl : videoUrl;
    }

    public upgqDBbsrL getsocial() {
        return item;
    }
}
