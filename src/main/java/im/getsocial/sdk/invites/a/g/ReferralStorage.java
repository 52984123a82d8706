/*
 * Shared state of the invites feature, guarded by the storage's own lock; every accessor is
 * synchronized, and channels are kept in registration order.
 */
package im.getsocial.sdk.invites.a.g;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.a.InviteChannelHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the referral data, the callback of the invite being sent, and the invite channels by id. */
public final class ReferralStorage {
    private ReferralData referralData;
    private InviteCallback pending;
    /**
     * Registering an existing id replaces its handler but keeps its original position, since
     * LinkedHashMap keeps the order of first insertion.
     */
    private final Map<String, InviteChannelHandler> plugins = new LinkedHashMap<String, InviteChannelHandler>();

    public synchronized void setReferralData(ReferralData referralData) {
        this.referralData = referralData;
    }

    public synchronized ReferralData getReferralData() {
        return referralData;
    }

    public synchronized void setPendingCallback(InviteCallback pending) {
        this.pending = pending;
    }

    public synchronized InviteCallback getPendingCallback() {
        return pending;
    }

    public synchronized void putChannel(String channelId, InviteChannelHandler plugin) {
        plugins.put(channelId, plugin);
    }

    public synchronized Map<String, InviteChannelHandler> getChannels() {
        // Returns a copy, so callers can iterate over it while other threads register channels.
        return new LinkedHashMap<String, InviteChannelHandler>(plugins);
    }
}
