/*
 * Runs as a timer callback on an interstitial smash and acts only when the smash's initialization
 * has not finished by the time it fires.
 */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.TimerTask;

// Marks a smash still pending its init as failed and reports a timeout.
class InitTimeoutTask extends TimerTask {

    final InterstitialSmash smash;

    InitTimeoutTask(InterstitialSmash smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        if (smash.mediationState == AbstractSmash.MEDIATION_STATE.INIT_PENDING && smash.listener != null) {
            // The state is set before the listener is called, so the listener already sees
            // INIT_FAILED.
            smash.setMediationState(AbstractSmash.MEDIATION_STATE.INIT_FAILED);
            smash.listener.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError("Timeout", "Interstitial"), smash);
        }
    }
}
