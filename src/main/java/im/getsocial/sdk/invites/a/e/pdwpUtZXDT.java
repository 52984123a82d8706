package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook stories channel. */
public final class pdwpUtZXDT extends XdbacJlTDQ {
    @Override
    Intent attribution(String subject, String text) {
        return super.attribution(subject, text).setAction("com.facebook.stories.ADD_TO_STORY").setPackage("com.facebook.katana");
    }
}
