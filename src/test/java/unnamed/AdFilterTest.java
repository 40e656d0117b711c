/*
 * Tests the count, interval and network ad filters. The first test launches the app with a stored
 * A/B config and shows the launcher's interstitial until its show count runs out. The interval
 * test checks a time-interval filter whose last-show time lives in preferences, under a key that
 * starts with the position id. The network test checks a network filter that denies once the
 * shadowed connectivity manager reports no active network. Each standalone filter wraps a
 * PassthroughAdFilter, so only the filter under test decides.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The count, interval and network filters the ad controllers chain. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class AdFilterTest {

    @Before
    public void setUp() throws Exception {
        // Without this, an AdManager holding an ad from an earlier test would let the waits below
        // pass at once.
        AdTestSupport.resetSingletons();
    }

    @Test
    public void theLaunchersInterstitialLimitedToTwoShowsTwice() throws Exception {
        MenusTestSupport app = new MenusTestSupport();
        // A/B test 5: at most 2 shows, no interval between them.
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix5", "{\"server_id\":5,\"configures\":[{"
                + "\"module_id\":100002,\"configure_id\":1,\"show_time\":2,\"split_time\":0,\"trigger_time\":2,"
                + "\"result_choice\":0}]}");
        EnterAdController interstitial = app.launch().interstitialAd;
        for (int i = 0; i < 2; i++) {
            // Each try first waits for an ad at position 1006, so a refused tryShow can come only
            // from a filter and not from an empty cache.
            app.waitFor(() -> AdManager.getInstance().getAd(1006) != null);
            assertTrue(interstitial.tryShow());
            // Dismissing the dialog and running a few frames lets the controller finish one show
            // before the next round counts.
            MenusTestSupport.shown(AdDialog.class).dismiss();
            app.frames(5);
        }
        app.waitFor(() -> AdManager.getInstance().getAd(1006) != null);
        // This is the third try against a show_time of 2, so the count limit refuses it even
        // though an ad is ready.
        assertFalse(interstitial.tryShow());
    }

    @Test
    public void intervalDeniesAfterAShowUntilTheIntervalHasPassed() {
        // 90 * 60000 gives an interval of 5,400,000 ms.
        TimeIntervalAdFilter filter = new TimeIntervalAdFilter(new PassthroughAdFilter(),
                new AdRequestParams(1007, 1).setIntervalMillis(90 * 60000L), false);
        assertTrue(filter.isAllowed());
        // reset() records the current time as the last show, which is why the very next check is
        // refused.
        filter.reset();
        assertFalse(filter.isAllowed());
        // Back-dating the stored time by 91 minutes puts it one minute past the 90-minute
        // interval.
        PrefsHelper.putLong("1007TimeIntervalAdFilter", System.currentTimeMillis() - 91 * 60000L);
        assertTrue(filter.isAllowed());
    }

    @Test
    public void networkFilterDeniesOffline() {
        NetworkAdFilter filter = new NetworkAdFilter(new PassthroughAdFilter());
        assertTrue(filter.isAllowed());
        ConnectivityManager manager = (ConnectivityManager) MainApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(filter.isAllowed());
    }
}
