package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.AdView;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The bottom banner: loads after its delay, shows in its container, refreshes on its timer, closes for good. */
@RunWith(RobolectricTestRunner.class)
public class BottomAdControllerTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.resetSingletons();
    }

    @Test
    public void theBannerShowsRefreshesAndItsCloseButtonHidesItForGood() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ImageView close = new ImageView(activity);
        BottomAdController banner = new BottomAdController(container, close);
        banner.scheduleLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AdTestSupport.idleUntil(() -> container.getChildCount() == 1);
        View shown = container.getChildAt(0);
        assertTrue(((CombinationAdLayout) shown).getChildAt(0) instanceof AdView);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        AdTestSupport.idleUntil(() -> container.getChildCount() == 1 && container.getChildAt(0) != shown);
        assertNotSame(shown, container.getChildAt(0));

        close.performClick();
        assertEquals(View.GONE, container.getVisibility());
        AdManager.getInstance().loadAd(1001);
        AdTestSupport.settle();
        assertEquals(0, container.getChildCount());
    }
}
