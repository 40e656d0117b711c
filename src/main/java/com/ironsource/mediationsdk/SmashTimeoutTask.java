/*
 * Runs when a smash's init timeout expires. It sets the smash to NOT_AVAILABLE and reports false
 * to its manager; with no manager set it does nothing at all, not even log.
 */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceLogger;

import java.util.TimerTask;

/**
 * Marks the smash as not available and notifies the manager when the timeout expires.
 */
class SmashTimeoutTask extends TimerTask {

    final RewardedVideoSmash smash;

    SmashTimeoutTask(RewardedVideoSmash smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        if (smash.rewardedVideoManager != null) {
            smash.logger.log(
                    IronSourceLogger.IronSourceTag.NATIVE,
                    "Timeout for " + smash.getName(),
                    0);
            // The state is set directly, skipping the change check in
            // onRewardedVideoAvailabilityChanged, so the manager is told even if the smash was
            // already NOT_AVAILABLE.
            smash.setMediationState(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE);
            smash.rewardedVideoManager.onRewardedVideoAvailabilityChanged(false, smash);
        }
    }
}
