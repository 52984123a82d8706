package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook Messenger channel. */
public final class cjrhisSQCL extends XdbacJlTDQ {
    @Override
    Intent attribution(String subject, String text) {
        return super.attribution(subject, text).setPackage("com.facebook.orca");
    }
}
