/*
 * Stores A/B config 7 at a 100% rate, clears the flybox reward flag and launches. The test waits
 * until the box is visible and a video at 1005 is cached. The first tap opens FlyboxDialog, and
 * closing it leaves the box visible and the same video still cached. The second tap plays the
 * video through the ad button, and once the dialog is focused again, the wand count rises by one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The flybox (1009): the gift box flies in; closing its dialog plays nothing, its video pays a wand. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class FlyboxAdControllerTest {

    @Test
    public void closingTheBoxPlaysNothingAndItsWatchedVideoPaysAWand() throws Exception {
        MenusTestSupport app = new MenusTestSupport();
        // The test starts with no flybox reward recorded.
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_fly_get_reward", false);
        // A/B test 7 with a 100% rate: every tap on the box offers the video.
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix7", "{\"server_id\":7,\"configures\":[{"
                + "\"module_id\":100021,\"configure_id\":1,\"trigger_time\":20,\"ad_rate\":100,\"show_time\":3,"
                + "\"split_time\":5,\"first_show\":0,\"second_show\":1,\"third_show\":2,\"fourth_show\":3}]}");
        LauncherPresenter presenter = app.launch();
        View box = presenter.flyboxAd.box;
        app.waitFor(() -> box.getVisibility() == View.VISIBLE && AdManager.getInstance().getAd(1005) != null);
        AdSource video = AdManager.getInstance().getAd(1005);

        box.performClick();
        MenusTestSupport.shown(FlyboxDialog.class).findViewById(R.id.close_btn).performClick();
        app.frames(5);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The same cached object shows that closing the dialog neither used nor replaced the
        // video.
        assertSame(video, AdManager.getInstance().getAd(1005));

        // The count is taken before the video so the check below is relative to it.
        int wands = DataManager.getInstance().getMagicWandCount();
        box.performClick();
        FlyboxDialog dialog = MenusTestSupport.shown(FlyboxDialog.class);
        dialog.findViewById(R.id.ad_btn).performClick();
        app.waitFor(() -> dialog.adClosed);
        // Back from the video, the dialog gets the window focus again.
        dialog.onWindowFocusChanged(true);
        // The wand is credited after the focus returns, so the test waits for it rather than
        // asserting at once.
        app.waitFor(() -> DataManager.getInstance().getMagicWandCount() == wands + 1);
    }
}
