package com.mintegral.msdk.out;

/**
 * Only holds the nested Listener. isAdReady is its one member that returns a value instead of
 * reporting an event.
 */
public class AdEvents {
    /** 监听广告事件  */
    public interface Listener {
        /** Notify when ad loaded  */
        void onAdLoaded(Campaign campaign);
        /** Notify when ad is clicked  */
        void onAdClicked(Campaign campaign);
        /** Notify when ad load failed  */
        void onAdLoadFailed(Campaign campaign, String message);
        /** Check if ad is ready  */
        boolean isAdReady();
        /** Notify when ad is shown  */
        void onAdShown(Campaign campaign);
        /** Notify when ad show failed  */
        void onAdShowFailed(Campaign campaign, String message);
        /** Notify when an ad error occurs  */
        void onAdError(Campaign campaign, String message);
        /** Notify video ad progress  */
        void onProgress(int progress);
        /** Notify video ad is completed  */
        void onAdCompleted(Campaign campaign);
    }


}
