/* Stand-in for the game maker's util SDK Logger (com.snail.utilsdk, not served here): logs through android.util.Log. */
package com.snail.utilsdk;

import android.util.Log;

public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    /** Debug switch: off. */
    static boolean debug = false;

    private Logger() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    /** A Throwable passed last is logged with its stack trace. */
    public static void e(String tag, Object... msgs) {
        if (msgs != null && msgs.length > 0 && msgs[msgs.length - 1] instanceof Throwable) {
            Object[] head = new Object[msgs.length - 1];
            System.arraycopy(msgs, 0, head, 0, head.length);
            Log.e(tag, join(head), (Throwable) msgs[msgs.length - 1]);
        } else {
            Log.e(tag, join(msgs));
        }
    }

    public static void log(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void logDebug(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void trace(String tag, Object... msgs) {
        Log.v(tag, join(msgs));
    }

    public static void debug(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** The parts are joined as they are: callers put their own separators in the strings. */
    static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            builder.append(msg);
        }
        return builder.toString();
    }
}
