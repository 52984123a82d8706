/*
 * Wraps a channel id as listed by GetInviteChannelsUseCase; toString returns the bare id.
 */
package im.getsocial.sdk.invites;

/** A way of sending invites that this device offers. */
public final class InviteChannel {
    private final String channelId;

    public InviteChannel(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return channelId;
    }
}
