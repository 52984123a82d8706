/*
 * Limits the generic text share Intent to the Messenger app's package, so only that app can handle
 * it.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook Messenger channel. */
public final class FacebookMessengerChannel extends GenericChannel {
    @Override
    Intent createIntent(String subject, String text) {
        return super.createIntent(subject, text).setPackage("com.facebook.orca");
    }
}
