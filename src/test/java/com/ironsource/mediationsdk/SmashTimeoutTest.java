package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
import com.ironsource.mediationsdk.model.RewardedVideoSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The smashes' timeouts: rewarded video availability, interstitial init and load. */
@RunWith(RobolectricTestRunner.class)
public class SmashTimeoutTest {

    static class Manager extends RewardedVideoManager {
        final List<Boolean> reports = new ArrayList<>();
        final CountDownLatch unavailable = new CountDownLatch(1);

        @Override
        public synchronized void onRewardedVideoAvailabilityChanged(boolean available, RewardedVideoSmash smash) {
            reports.add(available);
            if (!available) {
                unavailable.countDown();
            }
        }
    }

    private static RewardedVideoSmash rewardedSmash(Manager manager) {
        RewardedVideoSmash smash = new RewardedVideoSmash(new RewardedVideoSettings("Foo", new JSONObject()), 1);
        smash.setRewardedVideoManager(manager);
        return smash;
    }

    @Test
    public void rewardedVideoWithNoAvailabilityReportTimesOutToNotAvailable() throws Exception {
        Manager manager = new Manager();
        RewardedVideoSmash smash = rewardedSmash(manager);
        smash.initRewardedVideo(null, "appKey", "user");
        assertTrue(manager.unavailable.await(3, TimeUnit.SECONDS));
        assertEquals(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE, smash.mediationState);
    }

    @Test
    public void availabilityReportStopsTheTimerAndRepeatsAreNotForwarded() throws Exception {
        Manager manager = new Manager();
        RewardedVideoSmash smash = rewardedSmash(manager);
        smash.initRewardedVideo(null, "appKey", "user");
        smash.onRewardedVideoAvailabilityChanged(true);
        smash.onRewardedVideoAvailabilityChanged(true);
        assertFalse(manager.unavailable.await(1500, TimeUnit.MILLISECONDS));
        assertEquals(AbstractSmash.MEDIATION_STATE.AVAILABLE, smash.mediationState);
        assertEquals(1, manager.reports.size());
    }

    static class InterstitialListener implements Wwwwwwwwwwwwwwwwwwwwwwww.Listener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash) {
            calls.add("init " + error.getErrorMessage());
        }

        @Override
        public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash) {
            calls.add("load " + error.getErrorMessage());
        }
    }

    private static Wwwwwwwwwwwwwwwwwwwwwwww interstitial(AbstractSmash.MEDIATION_STATE state, InterstitialListener listener) {
        Wwwwwwwwwwwwwwwwwwwwwwww smash = new Wwwwwwwwwwwwwwwwwwwwwwww(new RewardedVideoSettings("Foo", new JSONObject()));
        smash.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(state);
        smash.Wwwwwwwwwwww = listener;
        return smash;
    }

    @Test
    public void interstitialTimeoutsFailOnlyAPendingStep() {
        InterstitialListener listener = new InterstitialListener();
        Wwwwwwwwwwwwwwwwwwwwwwww initPending = interstitial(AbstractSmash.MEDIATION_STATE.INIT_PENDING, listener);
        new InitTimeoutTask(initPending).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.INIT_FAILED, initPending.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww);

        Wwwwwwwwwwwwwwwwwwwwwwww loadPending = interstitial(AbstractSmash.MEDIATION_STATE.LOAD_PENDING, listener);
        new LoadTimeoutTask(loadPending).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE, loadPending.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww);

        // A load that already resolved, and an init timeout that comes after the init, change nothing.
        Wwwwwwwwwwwwwwwwwwwwwwww loaded = interstitial(AbstractSmash.MEDIATION_STATE.AVAILABLE, listener);
        new LoadTimeoutTask(loaded).run();
        new InitTimeoutTask(loaded).run();
        assertEquals(AbstractSmash.MEDIATION_STATE.AVAILABLE, loaded.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww);

        assertEquals(2, listener.calls.size());
        assertTrue(listener.calls.get(0), listener.calls.get(0).startsWith("init ") && listener.calls.get(0).contains("Timeout"));
        assertTrue(listener.calls.get(1), listener.calls.get(1).startsWith("load ") && listener.calls.get(1).contains("Timeout"));
    }
}
