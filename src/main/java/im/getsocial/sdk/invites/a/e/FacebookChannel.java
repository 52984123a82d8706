/*
 * Builds the generic share Intent and lets the injected sharer adjust it; the sharer shown here
 * limits the Intent to the Facebook app package.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook channel: shares through its sharer. */
public final class FacebookChannel extends GenericChannel {
    private final im.getsocial.sdk.invites.a.e.a.FacebookSharer sharer;

    public FacebookChannel(im.getsocial.sdk.invites.a.e.a.FacebookSharer sharer) {
        this.sharer = sharer;
    }

    @Override
    Intent createIntent(String subject, String text) {
        return sharer.apply(super.createIntent(subject, text));
    }
}
