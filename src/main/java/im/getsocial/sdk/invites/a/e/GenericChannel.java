/*
 * Builds a plain-text ACTION_SEND Intent; subclasses override createIntent and inherit
 * availability and presentation, which both use that override.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.a.InviteChannelHandler;

/** The generic channel: any app that shares text; the other built-in channels narrow its Intent. */
public class GenericChannel extends InviteChannelHandler {
    /** The Intent that opens the channel's app with the invite. */
    Intent createIntent(String subject, String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
    }

    @Override
    public boolean isAvailable(Context context) {
        // Empty subject and text are enough here, because only whether any activity resolves the
        // Intent matters.
        return !context.getPackageManager().queryIntentActivities(createIntent("", ""), 0).isEmpty();
    }

    @Override
    public void present(Context context, String subject, String text, InviteCallback callback) {
        // NEW_TASK is needed when the context is not an Activity; the callback is not called here.
        context.startActivity(createIntent(subject, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
