package im.getsocial.sdk.invites.a.g;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.a.pdwpUtZXDT;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the referral data, the callback of the invite being sent, and the invite channels by id. */
public final class jjbQypPegg {
    private ReferralData referralData;
    private InviteCallback pending;
    private final Map<String, pdwpUtZXDT> plugins = new LinkedHashMap<String, pdwpUtZXDT>();

    public synchronized void getsocial(ReferralData referralData) {
        this.referralData = referralData;
    }

    public synchronized ReferralData attribution() {
        return referralData;
    }

    public synchronized void getsocial(InviteCallback pending) {
        this.pending = pending;
    }

    public synchronized InviteCallback acquisition() {
        return pending;
    }

    public synchronized void getsocial(String channelId, pdwpUtZXDT plugin) {
        plugins.put(channelId, plugin);
    }

    public synchronized Map<String, pdwpUtZXDT> mobile() {
        return new LinkedHashMap<String, pdwpUtZXDT>(plugins);
    }
}
