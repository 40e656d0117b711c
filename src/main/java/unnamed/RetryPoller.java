package unnamed;

import com.snail.utilsdk.NetworkUtils;
import com.st.classiccard.solitaire.MainApp;

/** 重试轮询器：未同步时延迟重试，否则重置失败次数 */
class RetryPoller implements Runnable {
    private final NtpTimeManager owner;

    RetryPoller(NtpTimeManager host) { this.owner = host; }

    @Override
    public void run() {
        // Once synced, or after MAX_FAIL_COUNT attempts, the counter resets and nothing more is
        // posted.
        if (owner.ntpSynced || owner.failCount >= NtpTimeManager.MAX_FAIL_COUNT) {
            owner.failCount = 0;
        } else {
            owner.failCount++;
            // Retries after retryIntervalMs while the network is connected, otherwise after
            // syncIntervalMs.
            owner.mainHandler.postDelayed(owner.syncRunnable,
                    NetworkUtils.isNetworkConnected(MainApp.getContext())
                            ? NtpTimeManager.retryIntervalMs : NtpTimeManager.syncIntervalMs);
        }
    }
}
