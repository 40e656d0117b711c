/* Stand-in for the IronSource SDK's mediationsdk.AbstractSmash (not served here): one ad provider's state
   for the mediation (its adapter, mediation state, caps, timeout task and the user data pushed into it). */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Keeps one provider's state; the user data setters here only store their values, whereas the
 * IronSource SDK's smash also passes them to its adapter.
 */
public abstract class AbstractSmash {

    public enum MEDIATION_STATE {
        INIT_PENDING, INIT_FAILED, LOAD_PENDING, AVAILABLE, NOT_AVAILABLE
    }

    AbstractAdapter adapter;
    IronSourceLoggerManager logger = IronSourceLoggerManager.getInstance();
    MEDIATION_STATE mediationState;
    TimerTask timeoutTask;
    int maxAdsPerIteration;
    int maxAdsPerSession;
    int maxAdsPerDay;
    int adsInIteration;

    private final String providerName;
    private int age;
    private String gender;
    private String segmentName;
    private final Map<String, String> customParams = new HashMap<>();
    private boolean paying;
    private boolean enabled = true;

    AbstractSmash(RewardedVideoSettings settings) {
        providerName = settings.getProviderName();
    }

    public String getName() {
        return providerName;
    }

    public String getInstanceName() {
        return providerName;
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * Empty here; the SDK's smash hands the resume on to its adapter.
     */
    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
        onPause();
    }

    abstract void onPause();

    abstract void resetIterationState();

    abstract void startTimeoutTimer();

    protected abstract String getAdType();

    void setAge(int age) {
        this.age = age;
    }

    void setGender(String gender) {
        this.gender = gender;
    }

    void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    void setCustomParam(String key, String value) {
        customParams.put(key, value);
    }

    void setPaying(boolean paying) {
        this.paying = paying;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    synchronized void setMediationState(MEDIATION_STATE state) {
        mediationState = state;
    }

    /** A provider whose init failed takes no further part in the mediation. */
    boolean isMediationAvailable() {
        return mediationState != MEDIATION_STATE.INIT_FAILED;
    }

    void stopTimeoutTimer() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    void prepareShow() {
        adsInIteration++;
    }
}
