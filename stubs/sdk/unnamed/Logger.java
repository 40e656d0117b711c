/* Stand-in for the ad SDKs' own log helper (IronSource controller tasks, Mintegral pieces; not served
   here): writes to Logcat. Both sets of names the code calls are here. */
package unnamed;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
