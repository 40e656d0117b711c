package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.TimerTask;

// Marks a smash still pending its load as not available and reports a timeout.
class LoadTimeoutTask extends TimerTask {

    final InterstitialSmash smash;

    LoadTimeoutTask(InterstitialSmash smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        // Acts only while the load is still pending and a listener is set, so a load that has
        // already resolved keeps its state.
        if (smash.mediationState == AbstractSmash.MEDIATION_STATE.LOAD_PENDING && smash.listener != null) {
            smash.setMediationState(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE);
            smash.listener.onInterstitialAdLoadFailed(ErrorBuilder.buildLoadFailedError("Timeout"), smash);
        }
    }
}
