package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Holds the failure details so the callback can run later; owner.listener is read when run
 * executes, not at construction.
 */
class LoadFailedNotifier implements Runnable {
    final AdController owner;
    final String instanceId;
    final IronSourceError error;

    LoadFailedNotifier(AdController owner, String instanceId,
            IronSourceError error) {
        this.owner = owner;
        this.instanceId = instanceId;
        this.error = error;
    }

    @Override
    public void run() {
        // Forwards the load failure for this instance to the owner's interstitial listener.
        owner.listener.onInterstitialAdLoadFailed(this.instanceId,
                this.error);
    }
}
