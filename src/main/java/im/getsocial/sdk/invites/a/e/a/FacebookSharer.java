/*
 * Restricts a share Intent to the Facebook app package and returns that same Intent.
 */
package im.getsocial.sdk.invites.a.e.a;

import android.content.Intent;

/** What the Facebook channel shares through: the Facebook app. */
public final class FacebookSharer {
    public Intent apply(Intent share) {
        return share.setPackage("com.facebook.katana");
    }
}
