/* Stand-in for the IronSource SDK's rewarded video manager (not served here): the smash manager that
   hears each RewardedVideoSmash's adapter callbacks. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.ErrorInfo;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

/**
 * Each adapter callback here only becomes an info line in the IronSource log; the SDK's manager
 * acts on it and passes it to the app's listener.
 */
public class RewardedVideoManager extends AbstractSmashManager {

    private void report(String event, RewardedVideoSmash smash) {
        logger.log(IronSourceLogger.IronSourceTag.INTERNAL, smash.getName() + ":" + event, 1);
    }

    public void onRewardedVideoAdShowFailed(ErrorInfo error, RewardedVideoSmash smash) {
        report("onRewardedVideoAdShowFailed(" + error + ")", smash);
    }

    public void onRewardedVideoAdOpened(RewardedVideoSmash smash) {
        report("onRewardedVideoAdOpened()", smash);
    }

    public void onRewardedVideoAdClosed(RewardedVideoSmash smash) {
        report("onRewardedVideoAdClosed()", smash);
    }

    public void onRewardedVideoAvailabilityChanged(boolean available, RewardedVideoSmash smash) {
        report("onRewardedVideoAvailabilityChanged(" + available + ")", smash);
    }

    public void onRewardedVideoAdEnded(RewardedVideoSmash smash) {
        report("onRewardedVideoAdEnded()", smash);
    }

    public void onRewardedVideoAdRewarded(RewardedVideoSmash smash) {
        report("onRewardedVideoAdRewarded()", smash);
    }

    public void onRewardedVideoAdStarted(RewardedVideoSmash smash) {
        report("onRewardedVideoAdStarted()", smash);
    }
}
