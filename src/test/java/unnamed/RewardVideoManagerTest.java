/*
 * Runs three tests of rewarded video against the ad layer. The first wraps a manager in
 * CompleteAdController and waits until both the manager callback and the reward listener report.
 * The second uses the launcher's own manager and requires ad 1005 to load again before each of two
 * plays. The third stores an A/B config for test 7 and checks which ad ids get filled.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** Rewarded video: played on request, the reward reaches its caller, a played one makes way for the next; a module that fails hands on to the next. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class RewardVideoManagerTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.resetSingletons();
    }

    @Test
    public void aShownVideoRewardsItsCallerAndTheLuckyBox() throws Exception {
        RewardVideoManager rewards = new RewardVideoManager(activity);
        // There is one flag per listener, and the wait below ends only once both have been set.
        boolean[] rewarded = {false, false};
        rewards.setCallback((ok, item) -> rewarded[0] = ok);
        rewards.init();
        CompleteAdController luckyBox = new CompleteAdController(rewards);
        luckyBox.setOnRewardListener(done -> rewarded[1] = done);
        AdTestSupport.idleUntil(luckyBox::isReady);
        assertTrue(luckyBox.showAd());
        AdTestSupport.idleUntil(() -> rewarded[0] && rewarded[1]);
    }

    @Test
    public void theLaunchersVideosPlayTwiceInARowEachAtTheFirstRequest() throws Exception {
        MenusTestSupport app = new MenusTestSupport();
        RewardVideoManager rewards = app.launch().rewardVideo;
        int[] rewarded = {0};
        rewards.setCallback((ok, item) -> rewarded[0]++);
        for (int i = 1; i <= 2; i++) {
            app.waitFor(() -> AdManager.getInstance().getAd(1005) != null);
            assertTrue(rewards.show());
            // Because i changes in the loop, its value is copied into count for the lambda. The
            // wait needs exactly i rewards, so the second round counts only if a new video played.
            int count = i;
            app.waitFor(() -> rewarded[0] == count);
        }
    }

    @Test
    public void aModuleThatFailsToLoadHandsOnToTheNextInTheAbOrder() throws Exception {
        // A/B test 7 orders MoPub (no fill from the stand-in) first, then AdMob.
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix7", "{\"server_id\":7,\"configures\":[{"
                + "\"module_id\":100021,\"configure_id\":1,\"trigger_time\":20,\"ad_rate\":60,\"show_time\":3,"
                + "\"split_time\":5,\"first_show\":2,\"second_show\":1,\"third_show\":0,\"fourth_show\":3}]}");
        new RewardVideoManager(activity).init();
        // The hand-on counts only if 1010 gets filled while 1011 and 1005 stay empty after that
        // wait.
        AdTestSupport.idleUntil(() -> AdManager.getInstance().getAd(1010) != null);
        assertNull(AdManager.getInstance().getAd(1011));
        assertNull(AdManager.getInstance().getAd(1005));
    }
}
