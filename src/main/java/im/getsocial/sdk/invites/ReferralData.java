/*
 * Immutable snapshot of referral data; the params map is copied on the way in and on the way out,
 * so neither the constructor's caller nor a getter's caller can change the stored map.
 */
package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/** What the invite link that brought the user carries. */
public final class ReferralData {
    private final String token;
    private final String referrerUserId;
    private final String referrerChannelId;
    private final boolean firstMatch;
    private final Map<String, Object> linkParams;

    public ReferralData(String token, String referrerUserId, String referrerChannelId, boolean firstMatch, Map<String, Object> linkParams) {
        this.token = token;
        this.referrerUserId = referrerUserId;
        this.referrerChannelId = referrerChannelId;
        this.firstMatch = firstMatch;
        // A null linkParams throws NullPointerException from the HashMap copy constructor.
        this.linkParams = new HashMap<String, Object>(linkParams);
    }

    public String getToken() {
        return token;
    }

    public String getReferrerUserId() {
        return referrerUserId;
    }

    /** Null for a link made by createInviteLink. */
    public String getReferrerChannelId() {
        return referrerChannelId;
    }

    /** True the first time this user came through the link. */
    public boolean isFirstMatch() {
        return firstMatch;
    }

    public Map<String, Object> getLinkParams() {
        // Each call returns a new map; edits to it are not kept.
        return new HashMap<String, Object>(linkParams);
    }
}
