/* Stand-in for the UPLTV ads SDK's UPAdsSdk (not served here): calls are recorded to the log. No network
   access. */
package com.up.ads;

import android.content.Context;
import android.util.Log;

import com.up.ads.tool.AccessPrivacyInfoManager;

public class UPAdsSdk {
    private static final String TAG = "UPAdsSdk";

    public enum UPAdsGlobalZone {
        UPAdsGlobalZoneForeign
    }

    public static void setDebuggable(boolean debuggable) {
        Log.d(TAG, "setDebuggable " + debuggable);
    }

    public static void init(Context context, UPAdsGlobalZone zone) {
        Log.d(TAG, "init " + zone);
    }

    public static void updateAccessPrivacyInfoStatus(Context context,
                                                      AccessPrivacyInfoManager.UPAccessPrivacyInfoStatusEnum status) {
        Log.d(TAG, "updateAccessPrivacyInfoStatus " + status);
    }
}
