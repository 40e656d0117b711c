/* Stand-in for the game maker's util SDK NetUtils (com.snail.utilsdk, not served here): reads the network state from ConnectivityManager. */
package com.snail.utilsdk;

import android.content.Context;

public final class NetUtils {

    private NetUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
