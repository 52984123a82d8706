/*
 * Adapts an InviteChannelPlugin to InviteChannelHandler by forwarding both calls unchanged.
 * SendInviteUseCase recognises this type and keeps no pending callback for it, so the plugin
 * itself has to call the callback.
 */
package im.getsocial.sdk.invites.a.e;

import android.content.Context;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.a.InviteChannelHandler;

/** A channel of the app's own, through its plugin. */
public final class PluginChannel extends InviteChannelHandler {
    private final InviteChannelPlugin plugin;

    public PluginChannel(InviteChannelPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean isAvailable(Context context) {
        return plugin.isAvailableForDevice(context);
    }

    @Override
    public void present(Context context, String subject, String text, InviteCallback callback) {
        plugin.presentChannelInterface(context, subject, text, callback);
    }
}
