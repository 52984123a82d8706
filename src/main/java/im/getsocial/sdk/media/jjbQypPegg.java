package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.k.a.cjrhisSQCL;
import im.getsocial.sdk.internal.k.a.upgqDBbsrL;
import im.getsocial.sdk.internal.m.rFvvVpjzZH;

/** Turns a MediaAttachment into the SDK's attachment; a Bitmap becomes PNG bytes. */
public final class jjbQypPegg {
    private jjbQypPegg() {
    }

    /** Null for null. */
    public static im.getsocial.sdk.internal.k.a.jjbQypPegg getsocial(MediaAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        upgqDBbsrL item = null;
        if (attachment.image != null) {
            item = upgqDBbsrL.getsocial(rFvvVpjzZH.getsocial(attachment.image));
        } else if (attachment.video != null) {
            item = new upgqDBbsrL(cjrhisSQCL.VIDEO, attachment.video);
        }
        return new im.getsocial.sdk.internal.k.a.jjbQypPegg(attachment.imageUrl, attachment.videoUrl, item);
    }
}
