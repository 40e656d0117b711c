/* Stand-in for the IronSource SDK's mediation callback dispatcher that LoadFailedRunnable posts its
   listener call for (not served here). */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class MediationCallbackDispatcher {
    public Listener listener;

    public interface Listener {
        void onLoadFailed(IronSourceError error);
    }
}
