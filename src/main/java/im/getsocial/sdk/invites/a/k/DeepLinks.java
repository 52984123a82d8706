/*
 * Tracks a pending link and the last taken one: offerLink records a link, fetchReferralData
 * resolves it, and onPause lets the taken link count again.
 */
package im.getsocial.sdk.invites.a.k;

import android.net.Uri;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.ReferralData;

/** Keeps the invite link that opened the app until its referral data is asked for. */
public final class DeepLinks {
    @Inject
    im.getsocial.sdk.internal.c.l.ServerApi server;
    @Inject
    im.getsocial.sdk.invites.a.g.ReferralStorage referralStorage;

    private String pending;
    private String taken;

    /** A created activity's intent data: kept unless it is the link taken last. */
    public synchronized void offerLink(String link) {
        // Null is ignored; after link A has been fetched, a resumed activity that offers A again
        // does not queue it until onPause clears taken.
        if (link != null && !link.equals(taken)) {
            pending = link;
        }
    }

    /** A resumed activity's intent data. */
    public void offerLink(Uri link) {
        offerLink(link == null ? null : link.toString());
    }

    /** On pause: the link taken last counts again when it opens the app again. */
    public synchronized void onPause() {
        taken = null;
    }

    /** Resolves a pending link with the server, keeping its referral data when the link is an invite's, then answers the referral data kept. */
    public synchronized void fetchReferralData(FetchReferralDataCallback callback) {
        if (pending != null) {
            final ReferralData data = server.call("getReferralData", pending);
            // Recording the link as taken stops the same intent data from being resolved twice
            // before the next pause.
            taken = pending;
            pending = null;
            // A null answer keeps any earlier referral data, which is still returned below.
            if (data != null) {
                referralStorage.setReferralData(data);
            }
        }
        // Also answers when nothing is pending, giving the stored data or null.
        callback.onSuccess(referralStorage.getReferralData());
    }
}
