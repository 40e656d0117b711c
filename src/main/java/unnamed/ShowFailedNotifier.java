/*
 * Packages an interstitial-ad show failure, with its instance id and IronSource error, as a
 * Runnable that hands them to the AdController's listener.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

class ShowFailedNotifier implements Runnable {
    final AdController owner;
    final String instanceId;
    final IronSourceError error;

    ShowFailedNotifier(AdController owner, String instanceId, IronSourceError error) {
        this.owner = owner;
        this.instanceId = instanceId;
        this.error = error;
    }


    @Override
    public void run() {
        // The listener is read from the owner when run, not when the notifier is built.
        this.owner.listener.onInterstitialAdShowFailed(this.instanceId, this.error);
    }
}
