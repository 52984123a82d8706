/*
 * Online means there is an active network that reports itself connected; with no active network
 * the device counts as offline. The Context comes from the Registry.
 */
package im.getsocial.sdk.internal.c.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import im.getsocial.sdk.internal.c.b.Registry;

/** Tells whether the device is online. */
public final class Connectivity {
    public boolean isOnline() {
        final Context context = Registry.getInstance().get(Context.class);
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
