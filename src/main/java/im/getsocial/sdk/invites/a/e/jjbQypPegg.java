package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook channel: shares through its sharer. */
public final class jjbQypPegg extends XdbacJlTDQ {
    private final im.getsocial.sdk.invites.a.e.a.upgqDBbsrL sharer;

    public jjbQypPegg(im.getsocial.sdk.invites.a.e.a.upgqDBbsrL sharer) {
        this.sharer = sharer;
    }

    @Override
    Intent attribution(String subject, String text) {
        return sharer.getsocial(super.attribution(subject, text));
    }
}
