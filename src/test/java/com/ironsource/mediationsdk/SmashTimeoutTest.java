package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.logger.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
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

    private static RewardedVideoSmash rewardedSmash() {
        RewardedVideoSmash smash = new RewardedVideoSmash(new RewardedVideoSettings("Foo", new JSONObject()), 1);
        smash.setRewardedVideoManager(new RewardedVideoManager());
        smash.initRewardedVideo(null, "appKey", "user");
        return smash;
    }

    @Test
    public void rewardedVideoWithNoAvailabilityReportTimesOutToNotAvailable() throws Exception {
        RewardedVideoSmash smash = rewardedSmash();
        for (int i = 0; i < 150 && smash.mediationState != AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE; i++) {
            Thread.sleep(20);
        }
        assertEquals(AbstractSmash.MEDIATION_STATE.NOT_AVAILABLE, smash.mediationState);
    }

    @Test
    public void anAvailabilityReportStopsTheTimer() throws Exception {
        RewardedVideoSmash smash = rewardedSmash();
        smash.onRewardedVideoAvailabilityChanged(true);
        Thread.sleep(1500);
        assertEquals(AbstractSmash.MEDIATION_STATE.AVAILABLE, smash.mediationState);
    }

    static class InterstitialListener implements Wwwwwwwwwwwwwwwwwwwwwwww.Listener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash) {
            calls.add("init");
        }

        @Override
        public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww error, Wwwwwwwwwwwwwwwwwwwwwwww smash) {
            calls.add("load");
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

        assertEquals("[init, load]", listener.calls.toString());
    }
}
