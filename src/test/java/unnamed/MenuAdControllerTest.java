/*
 * Checks that a new MenuAdController fetches its native ad by itself, and that CombinationAdLayout
 * puts that ad into a container and shows its title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's native ad (1008): loaded on request, rendered by CombinationAdLayout. */
@RunWith(RobolectricTestRunner.class)
public class MenuAdControllerTest {

    @Before
    public void setUp() throws Exception {
        // Clears the ad singletons before each test, so an ad cached by an earlier test cannot
        // make getAd non-null at once.
        AdTestSupport.resetSingletons();
    }

    @Test
    public void theMenuAdLoadsAndRendersInCombinationAdLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuAdController menuAd = new MenuAdController();
        // getAd is null right after construction; idleUntil runs until the load completes.
        assertNull(menuAd.getAd());
        AdTestSupport.idleUntil(() -> menuAd.getAd() != null);
        FrameLayout container = new FrameLayout(activity);
        CombinationAdLayout layout = (CombinationAdLayout) LayoutInflater.from(activity)
                .inflate(R.layout.combination_ad_layout, container, false);
        // The layout adds itself as the container's first child and fills its title view from the
        // NativeAd.
        layout.showAdWithDefaults(menuAd.getAd(), null, container, 1, 2);
        assertEquals(layout, container.getChildAt(0));
        assertEquals(((NativeAd) menuAd.getAd().getAdObject()).getAdTitle(),
                ((TextView) layout.findViewById(R.id.title)).getText().toString());
    }
}
