/* Stand-in for the game maker's util SDK SdkUtils (com.snail.utilsdk, not served here): reads the SDK switch from SharedPreferences. */
package com.snail.utilsdk;

import android.content.Context;

public final class SdkUtils {

    private SdkUtils() {
    }

    /** The stored "sdk_switch" setting; on when nothing is stored. */
    public static boolean isSwitchOn(Context context) {
        if (context == null) {
            return false;
        }
        return context.getApplicationContext()
                .getSharedPreferences(DeviceUtils.PREFS, Context.MODE_PRIVATE)
                .getBoolean("sdk_switch", true);
    }
}
