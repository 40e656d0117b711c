/* Stand-in for the game maker's util SDK NetworkUtils (com.snail.utilsdk, not served here): reads the network state from ConnectivityManager. */
package com.snail.utilsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** True when the active network is connected; false without a context or without permission. */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Its callers (LauncherPresenter: leaderboard / rank lookups) use it as "the online services
     * can be reached": true when the active network is connected.
     */
    public static boolean isAppUpdated(Context context) {
        return isNetworkConnected(context);
    }
}
