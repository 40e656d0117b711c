package com.ironsource.mediationsdk;

import java.util.TimerTask;

// Marks a smash still pending its load as not available and reports a timeout.
class LoadTimeoutTask extends TimerTask {

    final Wwwwwwwwwwwwwwwwwwwwwwww smash;

    LoadTimeoutTask(Wwwwwwwwwwwwwwwwwwwwwwww smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        // Acts only while the load is still pending and a listener is set, so a load that has
        // already resolved keeps its state.
        if (smash.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww == AbstractSmash.MEDIATION_STATE.LOAD_PENDING && smash.Wwwwwwwwwwww != null) {
            smash.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE);
            smash.Wwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(com.ironsource.mediationsdk.utils.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww("Timeout"), smash);
        }
    }
}
