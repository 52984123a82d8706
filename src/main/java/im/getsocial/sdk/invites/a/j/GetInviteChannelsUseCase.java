/*
 * Walks a copy of the registered channels, asks each whether it is available on this device, and
 * returns the ids of those that are.
 */
package im.getsocial.sdk.invites.a.j;

import android.content.Context;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.a.g.ReferralStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lists the invite channels whose app is on the device, in the order they were registered. */
public final class GetInviteChannelsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    ReferralStorage referralStorage;

    public List<InviteChannel> execute() {
        // The Context comes from the registry, so it must be bound before this runs.
        final Context context = Registry.getInstance().get(Context.class);
        final List<InviteChannel> channels = new ArrayList<InviteChannel>();
        for (Map.Entry<String, im.getsocial.sdk.invites.a.InviteChannelHandler> plugin : referralStorage.getChannels().entrySet()) {
            if (plugin.getValue().isAvailable(context)) {
                channels.add(new InviteChannel(plugin.getKey()));
            }
        }
        // An empty list means no channel is registered or no channel is available on the device.
        return channels;
    }
}
