package unnamed;

import android.preference.PreferenceManager;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

/**
 * Counters and timestamps kept in the system preferences (the store PrefsRegistry.getSystemPrefs
 * writes), for the ad filters and the NTP update check.
 */
public class PrefsHelper {

    public static boolean contains(String key) {
        return PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext()).contains(key);
    }

    public static void remove(String key) {
        PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext()).edit().remove(key).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return PrefsRegistry.getSystemPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        PrefsRegistry.getSystemPrefs().putIntAsync(key, value);
    }

    public static void putLong(String key, long value) {
        PrefsRegistry.getSystemPrefs().putLongAsync(key, value);
    }

    /** True when the count stored under key has reached limit. */
    public static boolean checkCount(String key, int limit, int defaultCount) {
        return getInt(key, defaultCount) >= limit;
    }

    /** True when minutes have passed since the time stored under key (lastTime when none is stored). */
    public static boolean isIntervalPassed(String key, long lastTime, boolean debug, int minutes) {
        long last = PrefsRegistry.getSystemPrefs().getLong(key, lastTime);
        boolean passed = System.currentTimeMillis() - last >= minutes * 60000L;
        if (debug) {
            Logger.d("PrefsHelper", key, " last:", last, " minutes:", minutes, " passed:", passed);
        }
        return passed;
    }

    public static void saveTimestamp(String key, boolean debug) {
        long now = System.currentTimeMillis();
        putLong(key, now);
        if (debug) {
            Logger.d("PrefsHelper", key, " saved:", now);
        }
    }

    /**
     * True when minutes have passed, by the NTP clock, since the time stored under key; also true
     * when no time is stored.
     */
    public static boolean isIntervalExpired(String key, String keySuffix, int minutes, int position) {
        long stored = PrefsRegistry.getSystemPrefs().getLong(key, 0L);
        long now = NtpTimeManager.getInstance().getCurrentTimeMillis();
        boolean expired = stored <= 0L || now - stored >= minutes * 60000L;
        if (Logger.isEnabled()) {
            Logger.log("AdModule", "interval key:", key, keySuffix, " position:", position, " expired:", expired);
        }
        return expired;
    }
}
