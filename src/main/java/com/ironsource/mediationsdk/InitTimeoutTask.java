package com.ironsource.mediationsdk;

import java.util.TimerTask;

// Marks a smash still pending its init as failed and reports a timeout.
class InitTimeoutTask extends TimerTask {

    final Wwwwwwwwwwwwwwwwwwwwwwww smash;

    InitTimeoutTask(Wwwwwwwwwwwwwwwwwwwwwwww smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        // Acts only while init is still pending and a listener is set; the state becomes
        // INIT_FAILED before the listener gets the timeout.
        if (smash.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww == AbstractSmash.MEDIATION_STATE.INIT_PENDING && smash.Wwwwwwwwwwww != null) {
            smash.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(AbstractSmash.MEDIATION_STATE.INIT_FAILED);
            smash.Wwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(com.ironsource.mediationsdk.utils.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww("Timeout", "Interstitial"), smash);
        }
    }
}
