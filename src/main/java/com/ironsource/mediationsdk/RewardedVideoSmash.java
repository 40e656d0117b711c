/*
 * Wraps one provider's rewarded video adapter. Init, fetch, show and availability queries go to
 * the adapter, and the adapter's callbacks come back here and are forwarded to the
 * RewardedVideoManager given through setRewardedVideoManager. Init starts a timeout, and an
 * availability callback stops it. If no callback arrives in time, a SmashTimeoutTask marks the
 * smash not available and tells the manager. Ad caps per iteration, session and day are read from
 * the provider settings.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.ErrorInfo;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.RewardCallback;

/**
 * Handles the rewarded video operations of a single provider - init, loading and showing -
 * and forwards the adapter callbacks to the rewarded video manager.
 */
public class RewardedVideoSmash extends AbstractSmash implements RewardCallback {

    RewardedVideoManager rewardedVideoManager;
    private final String requestUrlKey = "requestUrl";
    private JSONObject providerSettings;
    private String requestUrl;
    private int timeoutSeconds;
    private Timer timeoutTimer;

    RewardedVideoSmash(RewardedVideoSettings rewardedVideoSettings, int timeoutSeconds) {
        super(rewardedVideoSettings);
        providerSettings = rewardedVideoSettings.getProviderSettings();
        // Each cap falls back to 99 when the provider settings lack the key or hold a value that
        // is not an integer.
        maxAdsPerIteration = this.providerSettings.optInt("maxAdsPerIteration",99);
        maxAdsPerSession = this.providerSettings.optInt("maxAdsPerSession",99);
        maxAdsPerDay = this.providerSettings.optInt("maxAdsPerDay",99);
        requestUrl = providerSettings.optString(requestUrlKey);
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Resets iteration state and updates mediation state dependent to availability.
     */
    @Override
    void resetIterationState() {
        // Clears the per-iteration count, then asks the adapter again so the state matches real
        // availability; with no adapter the state becomes NOT_AVAILABLE.
        adsInIteration = 0;
        setMediationState(isRewardedVideoAvailable() ? MEDIATION_STATE.AVAILABLE : MEDIATION_STATE.NOT_AVAILABLE);
    }

    /**
     * Starts a timer that marks the smash as not available if it doesn't report
     * its availability within the timeout.
     */
    @Override
    void startTimeoutTimer() {
        try {
            // A fresh task is needed on each call because a TimerTask can be scheduled only once.
            timeoutTask = new SmashTimeoutTask(this);
            // One daemon timer a smash, kept for each init's timeout.
            if (timeoutTimer == null) {
                timeoutTimer = new Timer(true);
            }
            if (timeoutTask != null) {
                // The delay is in milliseconds, so a timeout of 30 seconds is scheduled as 30000
                // ms.
                timeoutTimer.schedule(timeoutTask, timeoutSeconds * 1000);
            }
        } catch (Exception e) {
            // Any scheduling failure, such as on a cancelled Timer, is only printed, and this init
            // then runs without a timeout.
            e.printStackTrace();
        }
    }

    @Override
    void onPause() {
    }

    @Override
    protected String getAdType() {
        return "rewardedvideo";
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        // The timer starts before the adapter check, so with no adapter the timeout task still
        // marks the smash not available once it fires.
        startTimeoutTimer();
        if (adapter != null) {
            // This smash is registered as the listener before init so that callbacks raised during
            // init reach it.
            adapter.addRewardedVideoListener(this);
            logger.log(IronSourceLogger.IronSourceTag.ADAPTER_API,
                    getName() + ":initRewardedVideo()", 1);
            adapter.initRewardedVideo(activity, appKey, userId, providerSettings,
                    this);
        }

    }

    public void fetchRewardedVideo() {
        if (adapter != null) {
            logger.log(IronSourceLogger.IronSourceTag.ADAPTER_API,
                    getName() + ":fetchRewardedVideo()", 1);
            adapter.fetchRewardedVideo(providerSettings);
        }
    }

    public void showRewardedVideo() {
        if (adapter != null) {
            logger.log(IronSourceLogger.IronSourceTag.ADAPTER_API,
                    getName() + ":showRewardedVideo()", 1);
            prepareShow();
            adapter.showRewardedVideo(providerSettings, this);
        }
    }

    public boolean isRewardedVideoAvailable() {
        // Reports false when there is no adapter.
        boolean isAdAvailable = false;
        if (adapter != null) {
            logger.log(IronSourceLogger.IronSourceTag.ADAPTER_API,
                    getName() + ":isRewardedVideoAvailable()", 1);
            isAdAvailable = adapter.isRewardedVideoAvailable(providerSettings);
        }

        return isAdAvailable;
    }


    public void setRewardedVideoManager(RewardedVideoManager rewardedVideoManager) {
        this.rewardedVideoManager = rewardedVideoManager;
    }

    //******************* Callback functions ********************//

    @Override
    public void onRewardedVideoAdShowFailed(ErrorInfo error) {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdShowFailed(error, this);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdOpened(this);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdClosed(this);

        // After a close, a new ad is fetched so that availability can come back for the next show.
        fetchRewardedVideo();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Any availability report cancels the pending timeout, even one that changes nothing.
        stopTimeoutTimer();

        // Only a real change is applied. For example, true while already AVAILABLE does nothing,
        // and any report is ignored while isMediationAvailable is false.
        if (isMediationAvailable() && ((available && mediationState != MEDIATION_STATE.AVAILABLE)
                || (!available && mediationState != MEDIATION_STATE.NOT_AVAILABLE))) {
            setMediationState(
                    available
                            ? MEDIATION_STATE.AVAILABLE
                            : MEDIATION_STATE.NOT_AVAILABLE);

            // Without a manager the state still changes, but no one is told.
            if (rewardedVideoManager != null)
                rewardedVideoManager.onRewardedVideoAvailabilityChanged(available, this);
        }
    }


    @Override
    public void onRewardedVideoAdEnded() {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdEnded(this);
    }

    @Override
    public void onRewardedVideoAdRewarded() {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdRewarded(this);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        if (rewardedVideoManager != null)
            rewardedVideoManager.onRewardedVideoAdStarted(this);
    }

}
