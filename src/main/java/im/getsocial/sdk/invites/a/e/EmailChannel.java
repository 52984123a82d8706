/*
 * Sends with ACTION_SENDTO to a mailto: URI; setData clears the base text/plain type, so apps are
 * matched by the mailto scheme.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;
import android.net.Uri;

/** The email channel. */
public final class EmailChannel extends GenericChannel {
    @Override
    Intent createIntent(String subject, String text) {
        return super.createIntent(subject, text).setAction(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"));
    }
}
