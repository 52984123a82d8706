/*
 * Sends to an smsto: URI with ACTION_SENDTO and also copies the text into the sms_body extra.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;
import android.net.Uri;

/** The SMS channel. */
public final class SmsChannel extends GenericChannel {
    @Override
    Intent createIntent(String subject, String text) {
        return super.createIntent(subject, text).setAction(Intent.ACTION_SENDTO).setData(Uri.parse("smsto:")).putExtra("sms_body", text);
    }
}
