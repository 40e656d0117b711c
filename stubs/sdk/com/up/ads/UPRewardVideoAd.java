/* Stand-in for the UPLTV ads SDK's UPRewardVideoAd (not served here): one instance per process; calls are
   recorded to the log. */
package com.up.ads;

import android.content.Context;
import android.util.Log;

public class UPRewardVideoAd {
    private static UPRewardVideoAd instance;

    private UPRewardVideoAd() {
    }

    public static synchronized UPRewardVideoAd getInstance(Context context) {
        if (instance == null) {
            instance = new UPRewardVideoAd();
        }
        return instance;
    }

    public void destroy() {
        Log.d("UPAdsSdk", "UPRewardVideoAd.destroy");
    }
}
