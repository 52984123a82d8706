package im.getsocial.sdk.invites;

import im.getsocial.sdk.Callback;

/** Receives the referral data of the invite link that brought the user, null when none did. */
public interface FetchReferralDataCallback extends Callback<ReferralData> {
}
