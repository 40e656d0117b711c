/*
 * Builds a plain Activity and clears the ad singletons before each test, then drives two
 * controllers without the launcher. The interstitial test loads 1006 and waits for it to be
 * cached. It shows the ad in an AdDialog whose title matches the NativeAd, closes it and waits for
 * the finish callback, after which tryShow is refused. The promo test stores A/B config 6, counts
 * onAdLoaded events on 1021, and checks that a second load is held off until the interval key is
 * back-dated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launch interstitial (1006) and the promo (1021): loaded, shown in AdDialog, then held off by their filters. */
@RunWith(RobolectricTestRunner.class)
public class EnterAdControllerTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.resetSingletons();
    }

    @Test
    public void theLaunchInterstitialShowsThenWaitsForItsInterval() throws Exception {
        boolean[] finished = {false};
        // The one-element array lets the lambda set a flag, since captured locals must be
        // effectively final.
        EnterAdController interstitial = new EnterAdController(activity, () -> finished[0] = true);
        interstitial.loadAd();
        // The load finishes asynchronously, so the main looper is run until the manager holds the
        // ad.
        AdTestSupport.idleUntil(() -> AdManager.getInstance().getAd(1006) != null);
        NativeAd ad = (NativeAd) AdManager.getInstance().getAd(1006).getAdObject();
        assertTrue(interstitial.tryShow());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog && dialog.isShowing());
        // The dialog's title view must show the title of the cached NativeAd.
        assertEquals(ad.getAdTitle(), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.dialog_close).performClick();
        AdTestSupport.idleUntil(() -> finished[0]);
        // Right after a show, the interval filter refuses the next try.
        assertFalse(interstitial.tryShow());
    }

    @Test
    public void thePromoLoadsWithItsConfigShowsAndThenLoadsNoMoreWithinItsInterval() throws Exception {
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix6", "{\"server_id\":6,\"configures\":"
                + "[{\"module_id\":100064,\"configure_id\":7,\"ad_switch\":1,\"show_time\":3,\"split_time\":10}]}");
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_un_need_open_ad", false);
        int[] loads = {0};
        PromoAdController promo = new PromoAdController(activity, () -> { });
        promo.preloadAd();
        // The listener is added after preloadAd(); the wait for exactly one event shows that the
        // load is still pending at this point.
        AdManager.getInstance().addListener(1021, new AdEventAdapter() {
            @Override
            public void onAdLoaded(int posId, AdSource adSource, boolean custom, AdRequestParams cache) {
                loads[0]++;
            }
        });
        AdTestSupport.idleUntil(() -> loads[0] == 1);
        assertTrue(promo.isAvailable());
        // The promo's dialog is already showing after the load, without any show call from the
        // test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AdManager.getInstance().loadAd(1021);
        AdTestSupport.settle();
        // A second load inside the interval is filtered, so the count stays at 1.
        assertEquals(1, loads[0]);
        // Back-dating the last show by 11 minutes puts it past the 10-minute split_time, so the
        // next load goes through.
        PrefsHelper.putLong("1021TimeIntervalAdFilter", System.currentTimeMillis() - 11 * 60000L);
        AdManager.getInstance().loadAd(1021);
        AdTestSupport.idleUntil(() -> loads[0] == 2);
    }
}
