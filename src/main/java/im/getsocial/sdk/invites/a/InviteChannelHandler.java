/*
 * Common type for built-in and plugin channels, stored by id in ReferralStorage and driven by the
 * invite use cases.
 */
package im.getsocial.sdk.invites.a;

import android.content.Context;

import im.getsocial.sdk.invites.InviteCallback;

/** An invite channel: whether its app is on the device, and showing the invite in it. */
public abstract class InviteChannelHandler {
    public abstract boolean isAvailable(Context context);

    public abstract void present(Context context, String subject, String text, InviteCallback callback);
}
