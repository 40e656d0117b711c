package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface VideoAdEventListener {
    /**
     * The AdLoaded event is reported when a video is loaded successfully.
     */
    void onAdLoaded();

    /**
     * An AdLoadFailed Event is reported when a video fails to load - returns with additional error details.
     */
    void onAdLoadFailed(IronSourceError error);

    /**
     * The AdClosed event is reported when an ad is closed.
     */
    void onAdClosed();

    /**
     * An AdShowFailed Event is reported when an ad fails to be shown - returns with additional error details.
     */
    void onAdShowFailed(IronSourceError error);

    void onAvailabilityChanged(boolean available);

    boolean canShow(int ecpm, int floor, boolean isLucky);


}
