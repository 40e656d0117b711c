/*
 * Applies a fetched NTP timestamp. It hands the time to MainService and NtpTimeChecker, then
 * stores it on the owning NtpTimeManager together with the elapsedRealtime reading taken now, and
 * marks the manager synced.
 */
package unnamed;

import android.os.SystemClock;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainService;

/** 时间同步任务：计算校正值并更新本地时间基准 */
class TimeSyncTask implements Runnable {
    final long timestamp;

    TimeSyncTask(NtpTimeManager host, long timestamp) { this.owner = host; this.timestamp = timestamp; }
    private final NtpTimeManager owner;

    @Override
    public void run() {
        // Zero or negative timestamps are ignored, leaving every store and the synced flag as they
        // were.
        if (timestamp > 0L) {
            MainService.setNtpInstallTime(timestamp);
            MainService.setNtpInstallTimeFor(timestamp, 37);
            NtpTimeChecker.recordUpdateTime(timestamp);
            owner.ntpTimeBase = timestamp;
            owner.elapsedRealtimeBase = SystemClock.elapsedRealtime();
            owner.ntpSynced = true;
            if (Logger.isEnabled()) {
                Logger.d(NtpTimeManager.TAG, "currentNtpTime==",
                        NtpTimeProvider.fromMillis(timestamp).toString(), "--cu:" + timestamp);
            }
        }
    }
}
