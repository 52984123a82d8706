package im.getsocial.sdk.invites.a.e;

import android.content.Context;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.a.pdwpUtZXDT;

/** A channel of the app's own, through its plugin. */
public final class ztWNWCuZiM extends pdwpUtZXDT {
    private final InviteChannelPlugin plugin;

    public ztWNWCuZiM(InviteChannelPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean getsocial(Context context) {
        return plugin.isAvailableForDevice(context);
    }

    @Override
    public void getsocial(Context context, String subject, String text, InviteCallback callback) {
        plugin.presentChannelInterface(context, subject, text, callback);
    }
}
