/* Stand-in for the game maker's util SDK LogUtil (com.snail.utilsdk, not served here): logs through android.util.Log. */
package com.snail.utilsdk;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    /** Shares Logger's debug switch. */
    public static boolean isDebug() {
        return Logger.isDebug();
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, Logger.join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, Logger.join(msgs));
    }
}
