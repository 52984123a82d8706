/*
 * Passes the referrer extra of the install broadcast to DeepLinks as a pending link.
 */
package im.getsocial.sdk.invites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.invites.a.k.DeepLinks;

/** Takes the install referrer, an invite link or its token, and keeps it as the link that opened the app. */
public final class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which offerLink ignores.
        Registry.getInstance().get(DeepLinks.class).offerLink(intent.getStringExtra("referrer"));
    }
}
