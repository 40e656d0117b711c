/* Stand-in for an IronSource SDK smash class whose name the code keeps hidden (not served here): the
   interstitial smash that InitTimeoutTask, LoadTimeoutTask and unnamed.EventListener work on. Its own
   state and listener keep the hidden names the code uses. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

public class Wwwwwwwwwwwwwwwwwwwwwwww extends AbstractSmash {

    public interface Listener {
        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash);

        void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash);
    }

    MEDIATION_STATE Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    Listener Wwwwwwwwwwww;

    public Wwwwwwwwwwwwwwwwwwwwwwww(RewardedVideoSettings settings) {
        super(settings);
    }

    synchronized void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(MEDIATION_STATE state) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = state;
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
