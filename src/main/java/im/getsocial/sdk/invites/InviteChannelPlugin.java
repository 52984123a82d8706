/*
 * Extension point for custom channels; PluginChannel forwards availability checks and presentation
 * to it, and the plugin reports the outcome through the callback itself.
 */
package im.getsocial.sdk.invites;

import android.content.Context;

/** An invite channel of the app's own. */
public abstract class InviteChannelPlugin {
    public abstract boolean isAvailableForDevice(Context context);

    /** Shows the invite: its subject, and its text with the invite link. */
    public abstract void presentChannelInterface(Context context, String subject, String text, InviteCallback callback);
}
