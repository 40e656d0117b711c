package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import display.ShadowGLES20;

/** The flybox (1009): the gift box flies in, a tap opens AdDialog2, its video plays and rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class FlyboxAdControllerTest {

    @Test
    public void theGiftBoxFliesInAndATapPlaysItsRewardedVideo() throws Exception {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        LauncherPresenter presenter = ReflectionHelpers.getField(launcher, "helper");
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_fly_get_reward", false);
        // A/B test 7 with a 100% rate: every tap on the box offers the video.
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix7", "{\"server_id\":7,\"configures\":[{"
                + "\"module_id\":100021,\"configure_id\":1,\"trigger_time\":20,\"ad_rate\":100,\"show_time\":3,"
                + "\"split_time\":5,\"first_show\":0,\"second_show\":1,\"third_show\":2,\"fourth_show\":3}]}");
        AdTestSupport.resetSingletons();
        RewardVideoManager rewards = new RewardVideoManager(launcher);
        rewards.init();
        AdTestSupport.idleUntil(() -> AdManager.getInstance().getAd(1005) != null);

        View box = new View(launcher);
        box.setVisibility(View.GONE);
        FlyboxAdController flybox = new FlyboxAdController(presenter, box, new View(launcher), new ImageView(launcher), rewards);
        new ShowFlyboxTask(flybox).run();
        assertEquals(View.VISIBLE, box.getVisibility());

        box.performClick();
        AdDialog2 dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AdDialog2) {
                dialog = (AdDialog2) shown;
            }
        }
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ad_btn).performClick();
        AdDialog2 adDialog = dialog;
        AdTestSupport.idleUntil(() -> adDialog.adClosed);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_root).getVisibility());
    }
}
