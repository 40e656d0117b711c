/* Stand-in for the IronSource SDK's rewarded video adapter listener (not served here): what an adapter
   tells the smash it serves. */
package unnamed;

import com.ironsource.mediationsdk.logger.ErrorInfo;

public interface RewardCallback {

    void onRewardedVideoAdShowFailed(ErrorInfo error);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdStarted();
}
