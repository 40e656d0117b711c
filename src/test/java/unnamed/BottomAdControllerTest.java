/*
 * Stores A/B config 1 and launches the app, then steps the main looper's clock until the banner
 * container holds a CombinationAdLayout that wraps the ads SDK's AdView. A listener on position
 * 1001 then records released ads while time runs on to the 60-second refresh. This checks that the
 * replaced ad is the one released. Clicking the close button hides the container, and a manual
 * load of 1001 afterwards must add no view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import display.ShadowGLES20;

/** The bottom banner: loads after its delay, shows in its container, refreshes on its timer, closes for good. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class BottomAdControllerTest {

    /** A/B test 1: the first load 1 s after start-up, a refresh every 60 s. */
    private static final String CONFIG = "{\"server_id\":1,\"configures\":[{"
            + "\"module_id\":100001,\"configure_id\":1,\"show_time_long\":60,\"delay_limit_show_time\":1,"
            + "\"show_time1\":3,\"split_time1\":0}]}";

    @Test
    public void theBannerShowsRefreshesAndItsCloseButtonHidesItForGood() throws Exception {
        MenusTestSupport app = new MenusTestSupport();
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix1", CONFIG);
        app.launch();
        ViewGroup container = app.launcher.findViewById(R.id.ad_container);
        View close = app.launcher.findViewById(R.id.im_close_banner);
        // With delay_limit_show_time at 1, the first load comes after a second of looper time,
        // well inside the 90-step cap.
        passTimeUntil(() -> container.getChildCount() == 1);
        View shown = container.getChildAt(0);
        assertTrue(((CombinationAdLayout) shown).getChildAt(0) instanceof AdView);
        assertTrue(container.isShown());
        assertTrue(close.isShown());
        // The ad is taken before the refresh so the release can be checked by identity against it.
        AdSource first = AdManager.getInstance().getAd(1001);
        List<AdSource> released = new ArrayList<>();
        AdManager.getInstance().addListener(1001, new AdEventAdapter() {
            @Override
            public void onAdReleased(AdSource ad) {
                released.add(ad);
            }
        });

        // A refresh releases the ad it replaces.
        passTimeUntil(() -> container.getChildCount() == 1 && container.getChildAt(0) != shown);
        assertEquals(Collections.singletonList(first), released);
        close.performClick();
        assertEquals(View.GONE, container.getVisibility());
        // Loading directly after the close checks that the closed state holds even when a fresh ad
        // arrives.
        AdManager.getInstance().loadAd(1001);
        AdTestSupport.settle();
        assertEquals(0, container.getChildCount());
    }

    /** Moves the main looper's clock a second at a time (up to 90 s) until the condition holds. */
    private static void passTimeUntil(BooleanSupplier condition) throws InterruptedException {
        // Each step moves looper time one second and then sleeps 20 ms of real time, so background
        // threads can post their results. The 90 steps cover the 1 s delay plus the 60 s refresh.
        for (int i = 0; i < 90 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // If the cap ran out first, this final check fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
