package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Instagram stories channel. */
public final class zoToeBNOjF extends XdbacJlTDQ {
    @Override
    Intent attribution(String subject, String text) {
        return super.attribution(subject, text).setAction("com.instagram.share.ADD_TO_STORY").setPackage("com.instagram.android");
    }
}
