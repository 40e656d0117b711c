/* Stand-in for the IronSource SDK's interstitial manager that the unnamed/ relays (AdCallbackRunnable,
   LoadFailedNotifier, ShowFailedNotifier, BooleanFlagTask) post its listener calls for (not served here). */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public class AdController {
    public Ads ads;
    public Listener listener;

    public interface Ads {
        void setEnabled(boolean enabled);
    }

    public interface Listener {
        void onAdReady(Placement placement);

        void onInterstitialAdLoadFailed(String instanceId, IronSourceError error);

        void onInterstitialAdShowFailed(String instanceId, IronSourceError error);
    }
}
