/*
 * Wraps a placement so that running it on any thread hands that placement to the controller's
 * listener as ready.
 */
package unnamed;

import com.ironsource.mediationsdk.model.Placement;

class AdCallbackRunnable implements Runnable {
    final Placement placement;
    final AdController adController;

    AdCallbackRunnable(AdController adController, Placement placement) {
        this.adController = adController;
        this.placement = placement;
    }

    @Override
    public void run() {
        adController.listener.onAdReady(placement);
    }
}
