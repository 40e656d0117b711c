/* Stand-in for the game maker's util SDK LogUtils (com.snail.utilsdk, not served here): logs through android.util.Log. */
package com.snail.utilsdk;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Shares Logger's debug switch. */
    public static boolean isDebug() {
        return Logger.isDebug();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object... msgs) {
        Log.d(tag, Logger.join(msgs));
    }
}
