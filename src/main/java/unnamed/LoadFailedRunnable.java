/*
 * Delivers an IronSource load failure to the dispatcher's listener when run, passing the error
 * captured at construction.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

class LoadFailedRunnable implements Runnable {
    final MediationCallbackDispatcher dispatcher;
    final IronSourceError error;

    LoadFailedRunnable(MediationCallbackDispatcher dispatcher,
            IronSourceError error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onLoadFailed(error);
    }
}
