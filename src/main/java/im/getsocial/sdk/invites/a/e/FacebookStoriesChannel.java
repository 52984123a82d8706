/*
 * Replaces the send action with the stories action and targets the Facebook app package; the
 * subject and text extras are kept.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Facebook stories channel. */
public final class FacebookStoriesChannel extends GenericChannel {
    @Override
    Intent createIntent(String subject, String text) {
        return super.createIntent(subject, text).setAction("com.facebook.stories.ADD_TO_STORY").setPackage("com.facebook.katana");
    }
}
