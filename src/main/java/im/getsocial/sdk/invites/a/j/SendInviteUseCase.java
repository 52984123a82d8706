/*
 * Looks up the channel, asks the server for the invite link, appends the link to the text and
 * presents the result through the channel.
 */
package im.getsocial.sdk.invites.a.j;

import android.content.Context;

import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.a.g.ReferralStorage;

/** Sends an invite: gets its link, opens the channel's app, then keeps a built-in channel's callback until the app resumes (an app's plugin answers its own). */
public final class SendInviteUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @im.getsocial.sdk.internal.c.b.Inject
    ReferralStorage referralStorage;

    public void execute(String channelId, im.getsocial.sdk.invites.a.b.InviteData invite, LinkParams params, InviteCallback callback) {
        final im.getsocial.sdk.invites.a.InviteChannelHandler plugin = referralStorage.getChannels().get(channelId);
        // Checked before the server call, so an unknown id throws IllegalArgumentException without
        // contacting the server.
        im.getsocial.sdk.internal.c.m.Checks.Argument.check(plugin != null, "Unknown invite channel: " + channelId);
        final String link = server.call("sendInvite", channelId, invite, params);
        // With text "Join me" and link L, the text is "Join me L"; a null invite or null text
        // sends L alone.
        final String text = invite == null || invite.getText() == null ? link : invite.getText() + " " + link;
        plugin.present(Registry.getInstance().get(Context.class), invite == null ? null : invite.getSubject(), text, callback);
        if (!(plugin instanceof im.getsocial.sdk.invites.a.e.PluginChannel)) {
            // Replaces any callback already pending.
            referralStorage.setPendingCallback(callback);
        }
    }
}
