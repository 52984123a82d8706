/*
 * Asks the package manager for this app's own INSTALL_REFERRER receivers and looks for the SDK's
 * receiver by class name.
 */
package im.getsocial.sdk.invites.a.k;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.invites.InstallReferrerReceiver;

import java.util.List;

/** Checks that the app's manifest declares the SDK's install-referrer receiver. */
public final class InstallReferrer {
    private static final im.getsocial.sdk.internal.c.f.Logger log = im.getsocial.sdk.internal.c.f.LoggerFactory.getLogger("InstallReferrer");

    /** The receiver's place among the app's INSTALL_REFERRER receivers; -1 when it is missing. */
    public int findReceiver() {
        final Context context = Registry.getInstance().get(Context.class);
        final List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName()), 0);
        for (int i = 0; i < receivers.size(); i++) {
            // With two receivers where the SDK's is the second, the result is 1.
            if (InstallReferrerReceiver.class.getName().equals(receivers.get(i).activityInfo.name)) {
                return i;
            }
        }
        // Logged so that a missing manifest entry is visible; -1 is then returned.
        log.error("The manifest lacks the receiver " + InstallReferrerReceiver.class.getName() + " for com.android.vending.INSTALL_REFERRER");
        return -1;
    }
}
