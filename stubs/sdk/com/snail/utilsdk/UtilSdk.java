/* Stand-in for the game maker's util SDK UtilSdk (com.snail.utilsdk, not served here): keeps its state in SharedPreferences. */
package com.snail.utilsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.snail.utilsdk.report.ActiveReportConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UtilSdk {

    private static final String TAG = "UtilSdk";
    private static final String KEY_DATA_GRANTED = "data_granted";
    private static final String KEY_ACTIVE_DAY = "active_day";

    private UtilSdk() {
    }

    /** What init found: whether startTime falls on a day with no "active" report yet. */
    public static final class InitResult implements ActiveReportConfig {

        private final boolean reportActive;

        InitResult(boolean reportActive) {
            this.reportActive = reportActive;
        }

        @Override
        public boolean shouldReportActive() {
            return reportActive;
        }
    }

    /** Records startTime's day; the first init of a day asks for the "active" report. */
    public static synchronized InitResult init(Context context, long startTime) {
        SharedPreferences prefs = prefs(context);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(startTime));
        boolean firstToday = !day.equals(prefs.getString(KEY_ACTIVE_DAY, null));
        if (firstToday) {
            prefs.edit().putString(KEY_ACTIVE_DAY, day).apply();
        }
        Log.i(TAG, "init day=" + day + " reportActive=" + firstToday);
        return new InitResult(firstToday);
    }

    public static void setDataGranted(Context context, Boolean granted) {
        boolean value = granted != null && granted;
        prefs(context).edit().putBoolean(KEY_DATA_GRANTED, value).apply();
        Log.i(TAG, "setDataGranted " + value);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(DeviceUtils.PREFS, Context.MODE_PRIVATE);
    }
}
