/*
 * Copies every field of a given PublicUser into a new user object and adds a count.
 */
package im.getsocial.sdk.socialgraph;

import im.getsocial.sdk.usermanagement.PublicUser;

/** A friend of friends, with the count of friends in common. */
public final class SuggestedFriend extends PublicUser {
    private final int mutualFriendsCount;

    public SuggestedFriend(PublicUser user, int mutualFriendsCount) {
        // Each getter returns a copy of its map, and the constructor copies again, so this object
        // shares no map with the source user.
        super(user.getId(), user.getDisplayName(), user.getAvatarUrl(), user.getAuthIdentities(), user.getAllPublicProperties());
        this.mutualFriendsCount = mutualFriendsCount;
    }

    public int getMutualFriendsCount() {
        return mutualFriendsCount;
    }
}
