/* Stand-in for the game maker's util SDK NetworkUtil (com.snail.utilsdk, not served here): reads the network state from ConnectivityManager. */
package com.snail.utilsdk;

import android.content.Context;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
