/*
 * Checks that a smash's timeouts move it to a failure state only while a step is still pending.
 * The rewarded tests poll the mediation state of a real smash after init, across a window of about
 * three seconds. The interstitial test skips init and load: it forces a state, runs
 * InitTimeoutTask or LoadTimeoutTask directly, and records which failure callbacks fire.
 */
package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The smashes' timeouts: rewarded video availability, interstitial init and load. */
@RunWith(RobolectricTestRunner.class)
public class SmashTimeoutTest {

    /**
     * The manager is attached before init, and init gets a null activity; the tests below rely on
     * init to start waiting for an availability report.
     */
    private static RewardedVideoSmash rewardedSmash() {
        RewardedVideoSmash smash = new RewardedVideoSmash(new RewardedVideoSettings("Foo", new JSONObject()), 1);
        smash.setRewardedVideoManager(new RewardedVideoManager());
        smash.initRewardedVideo(null, "appKey", "user");
        return smash;
    }

    @Test
    public void rewardedVideoWithNoAvailabilityReportTimesOutToNotAvailable() throws Exception {
        RewardedVideoSmash smash = rewardedSmash();
        // At most 150 polls of 20 ms each, about 3 seconds in all; the loop leaves early once the
        // state is NOT_AVAILABLE, and the assertion after it fails if the timeout never fired in
        // that window.
        for (int i = 0; i < 150 && smash.mediationState != AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE; i++) {
            Thread.sleep(20);
        }
        assertEquals(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE, smash.mediationState);
    }

    @Test
    public void anAvailabilityReportStopsTheTimer() throws Exception {
        RewardedVideoSmash smash = rewardedSmash();
        smash.onRewardedVideoAvailabilityChanged(true);
        // The 1.5 s sleep gives a timer that kept running time to fire, yet the state must still
        // read AVAILABLE.
        Thread.sleep(1500);
        assertEquals(AbstractSmash.MEDIATION_STATE.AVAILABLE, smash.mediationState);
    }

    /**
     * Records each failure callback by name, in call order, so one string comparison checks which
     * callbacks fired and how many times.
     */
    static class InterstitialListener implements InterstitialSmash.Listener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onInterstitialInitFailed(IronSourceError error, InterstitialSmash smash) {
            calls.add("init");
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error, InterstitialSmash smash) {
            calls.add("load");
        }
    }

    /**
     * Setting the state and the listener field directly means the timeout task sees exactly the
     * given state, with no init or load having run.
     */
    private static InterstitialSmash interstitial(AbstractSmash.MEDIATION_STATE state, InterstitialListener listener) {
        InterstitialSmash smash = new InterstitialSmash(new RewardedVideoSettings("Foo", new JSONObject()));
        smash.setMediationState(state);
        smash.listener = listener;
        return smash;
    }

    @Test
    public void interstitialTimeoutsFailOnlyAPendingStep() {
        InterstitialListener listener = new InterstitialListener();
        InterstitialSmash initPending = interstitial(AbstractSmash.MEDIATION_STATE.INIT_PENDING, listener);
        new InitTimeoutTask(initPending).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.INIT_FAILED, initPending.mediationState);

        InterstitialSmash loadPending = interstitial(AbstractSmash.MEDIATION_STATE.LOAD_PENDING, listener);
        new LoadTimeoutTask(loadPending).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE, loadPending.mediationState);

        // A load that already resolved, and an init timeout that comes after the init, change nothing.
        InterstitialSmash loaded = interstitial(AbstractSmash.MEDIATION_STATE.AVAILABLE, listener);
        new LoadTimeoutTask(loaded).run();
        new InitTimeoutTask(loaded).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.AVAILABLE, loaded.mediationState);

        // Only the two pending smashes report, one init failure and one load failure; the
        // AVAILABLE smash adds nothing.
        assertEquals("[init, load]", listener.calls.toString());
    }
}
