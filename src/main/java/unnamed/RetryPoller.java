/*
 * Retries the sync task on the main handler, counting attempts in the owning NtpTimeManager's
 * failCount; nothing here runs the sync itself.
 */
package unnamed;

import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;

/** 重试轮询器：未同步时延迟重试，否则重置失败次数 */
class RetryPoller implements Runnable {
    private final NtpTimeManager owner;

    RetryPoller(NtpTimeManager host) { this.owner = host; }

    @Override
    public void run() {
        // Once synced, or after retryCount attempts, the counter resets and nothing more is
        // posted.
        if (owner.ntpSynced || owner.failCount >= NtpTimeManager.retryCount) {
            owner.failCount = 0;
        } else {
            owner.failCount++;
            // Each attempt reposts syncRunnable after retryIntervalMs when the network is
            // connected, otherwise after syncIntervalMs.
            owner.mainHandler.postDelayed(owner.syncRunnable,
                    NetworkUtils.isNetworkConnected(MainApp.getAppContext())
                            ? NtpTimeManager.retryIntervalMs : NtpTimeManager.syncIntervalMs);
        }
    }
}
