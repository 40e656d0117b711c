/* Stand-in for the IronSource SDK's mediationsdk.InterstitialSmash (not served here): the interstitial
   smash that InitTimeoutTask, LoadTimeoutTask and unnamed.EventListener work on, with the listener that
   hears its init and load failures. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

public class InterstitialSmash extends AbstractSmash {

    public interface Listener {
        void onInterstitialInitFailed(IronSourceError error, InterstitialSmash smash);

        void onInterstitialAdLoadFailed(IronSourceError error, InterstitialSmash smash);
    }

    Listener listener;

    public InterstitialSmash(RewardedVideoSettings settings) {
        super(settings);
    }

    @Override
    void onPause() {
    }

    @Override
    void resetIterationState() {
    }

    @Override
    void startTimeoutTimer() {
    }

    @Override
    protected String getAdType() {
        return "interstitial";
    }
}
