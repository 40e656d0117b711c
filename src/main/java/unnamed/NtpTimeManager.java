/*
 * Keeps a process-wide clock that a network time sync can correct, and chooses how that sync is
 * obtained. initNtpState fixes the sync mode, persisting it in system prefs, and posts
 * SyncRunnable to the main thread, which either fetches time through NtpTimeProvider in old mode
 * or requests an A/B test. While ntpSynced is set, getCurrentTimeMillis extrapolates from
 * ntpTimeBase and elapsedRealtimeBase, otherwise it uses the device clock. requestSync reposts the
 * runnable until synced, and scheduleSync and scheduleRetryPoll post follow-up tasks on the same
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.MainService;

public class NtpTimeManager {
    static String TAG = "NtpTimeManager";
    boolean ntpSynced;
    private boolean useOldVersion;
    long ntpTimeBase;
    long elapsedRealtimeBase;
    /**
     * Every task here is posted to this main-looper handler, so sync work starts on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable syncRunnable;

    private static NtpTimeManager instance;
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes; the retry interval below is two minutes.
     */
    static long syncIntervalMs = 5 * 60 * 1000;
    static long retryIntervalMs = 2 * 60 * 1000;
    int failCount;
    static int retryCount = 3;

    /**
     * Lazily creates the one shared instance, taking the lock only while none exists yet.
     */
    public static NtpTimeManager getInstance() {
        if (instance == null) {
            synchronized(NtpTimeManager.class) {
                if (instance == null) {
                    instance = new NtpTimeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stored version 1 selects old mode and 2 the new path; any other value (0 on first run)
     * decides from MainService.getNtpInstallTime, where a non-zero time picks old mode, and the
     * choice is persisted so later runs keep it.
     */
    public void initNtpState() {
        PrefsStore ntpPrefs = PrefsRegistry.getSystemPrefs();
        int version = ntpPrefs.getInt("key_ntp_version", 0);
        boolean prefsReady = false;
        if (version == 1) {
            useOldVersion = true;
            prefsReady = true;
        } else if (version == 2) {
            useOldVersion = false;
            prefsReady = true;
        }

        if (!prefsReady) {
            long installTime = MainService.getNtpInstallTime();
            if (installTime != 0) {
                ntpPrefs.putIntAsync("key_ntp_version", 1);
                useOldVersion = true;
            } else {
                ntpPrefs.putIntAsync("key_ntp_version", 2);
                useOldVersion = false;
            }
        }

        // The runnable is created and first posted once per instance, so repeated calls queue no
        // extra first sync.
        if (null == syncRunnable){
            syncRunnable = new SyncRunnable();
            mainHandler.post(syncRunnable);
        }

    }

    public boolean isUseOldVersion() {
        if (Logger.isDebug()){
            Logger.d(TAG, "mUseOldVersion==" + useOldVersion);
        }
        return useOldVersion;
    }

    public boolean isNtpSynced() {
        return ntpSynced;

    }


    /**
     * Example: synced to ntpTimeBase 1000000 at elapsedRealtime 5000; at elapsedRealtime 8000 this
     * returns 1003000, unaffected by changes to the device clock.
     */
    public long getCurrentTimeMillis() {
        if (!ntpSynced) {
            return System.currentTimeMillis();
        }
        // Synced time advanced by the elapsed time since the sync
        return ntpTimeBase + SystemClock.elapsedRealtime() - elapsedRealtimeBase;
    }

    /**
     * Does nothing once synced; removing any pending run first leaves a single queued sync rather
     * than one per call.
     */
    public void requestSync() {
        if (!this.ntpSynced) {
            mainHandler.removeCallbacks(syncRunnable);
            mainHandler.post(syncRunnable);
        }
    }

    public class SyncRunnable implements Runnable {
        final NtpTimeManager manager = NtpTimeManager.this;

        @Override
        public void run() {
            if (isUseOldVersion()) {
                NtpTimeProvider.fetchTime(MainApp.getAppContext(), new TimeCallbackAdapter(this));
            } else {
                AbTestManager.getInstance(MainApp.getAppContext()).requestAbTest(1);
            }
        }
    }

    public void scheduleSync(long timeMs) {
        mainHandler.post(new TimeSyncTask(this, timeMs));
    }

    public void scheduleRetryPoll() {
        mainHandler.post(new RetryPoller(this));
    }
}
