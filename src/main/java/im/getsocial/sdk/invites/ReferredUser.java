/*
 * Copies a public user's id, display name, avatar, identities and public properties into a new
 * user, and adds the channel id of the link they came through.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.usermanagement.PublicUser;

/** A user who came through an invite link, with the channel of the link. */
public final class ReferredUser extends PublicUser {
    private final String channelId;

    public ReferredUser(PublicUser user, String channelId) {
        super(user.getId(), user.getDisplayName(), user.getAvatarUrl(), user.getAuthIdentities(), user.getAllPublicProperties());
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
