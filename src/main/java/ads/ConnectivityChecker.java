/*
 * Checks the active network through ConnectivityManager: there must be one, and its capabilities
 * must include internet access. A missing piece at any step yields false.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Whether ads can be requested: the device's active network reaches the internet.
 */
public final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    /** False for a null context, no active network, or one without internet. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // A null capabilities object counts as not connected.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
