/*
 * Background service that, on creation, stores write-once install timestamps in the system
 * preferences and starts ChallengeSmsFactory. Static helpers keep an NTP-based install time in the
 * same write-once way, where a stored 0 means the value is not set yet. onStartCommand asks to be
 * restarted after the process is killed.
 */
package com.st.classiccard.solitaire;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.challenge.ChallengeSmsFactory;

import unnamed.PrefsRegistry;

public class MainService extends Service {

    /**
     * Read once when the class loads, so later changes to the debug setting do not affect this
     * service.
     */
    private static final boolean debugEnabled = Logger.isDebug();
    /**
     * Set true on the first onStartCommand and never reset.
     */
    private boolean started = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (debugEnabled) {
            Logger.d("MainService", "onCreate");
        }
        // 记录安装时间
        ensureInstallTime();
        // The type is appended to the key, so this stores the time under
        // "key_install_system_time37", separate from the plain key.
        ensureInstallTimeFor(37);
        ChallengeSmsFactory.getInstance().start(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (debugEnabled) {
            Logger.d("MainService", "onStartCommand");
        }
        if (!started) {
            started = true;
        }
        // START_STICKY makes the system recreate the service after a kill and call this again,
        // possibly with a null intent.
        return START_STICKY;
    }

    private void ensureInstallTime() {
        long installTime = PrefsRegistry.getSystemPrefs().getLong("key_install_system_time", 0L);
        // The first stored time is kept on later starts; 0 means unset, so a stored 0 would be
        // overwritten.
        if (installTime == 0L) {
            PrefsRegistry.getSystemPrefs().putLongAsync("key_install_system_time", System.currentTimeMillis());
        }
    }

    private void ensureInstallTimeFor(int type) {
        long installTime = PrefsRegistry.getSystemPrefs().getLong("key_install_system_time" + type, 0L);
        if (installTime == 0L) {
            PrefsRegistry.getSystemPrefs().putLongAsync("key_install_system_time" + type, System.currentTimeMillis());
        }
    }

    public static void setNtpInstallTime(long time) {
        // Keeps the first NTP time it gets; later calls change nothing once a non-zero value is
        // stored.
        long installTime = PrefsRegistry.getSystemPrefs().getLong("key_install_ntp_time", 0L);
        if (installTime == 0L) {
            PrefsRegistry.getSystemPrefs().putLongAsync("key_install_ntp_time", time);
        }
    }

    public static long getNtpInstallTime() {
        // Returns 0 until setNtpInstallTime has stored a value.
        return PrefsRegistry.getSystemPrefs().getLong("key_install_ntp_time", 0L);
    }

    public static void setNtpInstallTimeFor(long time, int type) {
        // For example, time 1000 with type 5 is written under "key_install_ntp_time5" only if that
        // key still reads 0.
        long installTime = PrefsRegistry.getSystemPrefs().getLong("key_install_ntp_time" + type, 0L);
        if (installTime == 0L) {
            PrefsRegistry.getSystemPrefs().putLongAsync("key_install_ntp_time" + type, time);
        }
    }

    @Override
    public void onDestroy() {
        if (debugEnabled) {
            Logger.d("MainService", "onDestroy");
        }
        super.onDestroy();
    }

}
