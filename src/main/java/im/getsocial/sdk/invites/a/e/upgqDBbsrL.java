package im.getsocial.sdk.invites.a.e;

import android.content.Intent;
import android.net.Uri;

/** The email channel. */
public final class upgqDBbsrL extends XdbacJlTDQ {
    @Override
    Intent attribution(String subject, String text) {
        return super.attribution(subject, text).setAction(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"));
    }
}
