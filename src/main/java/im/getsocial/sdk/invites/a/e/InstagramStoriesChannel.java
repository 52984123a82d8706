/*
 * Replaces the send action with the Instagram stories action and limits the Intent to the
 * Instagram app package.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Intent;

/** The Instagram stories channel. */
public final class InstagramStoriesChannel extends GenericChannel {
    @Override
    Intent createIntent(String subject, String text) {
        return super.createIntent(subject, text).setAction("com.instagram.share.ADD_TO_STORY").setPackage("com.instagram.android");
    }
}
