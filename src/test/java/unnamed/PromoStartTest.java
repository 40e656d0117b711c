package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.help.TutorialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The promo (1021) at start-up: shown once start-up is through, which goes on when it is closed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class PromoStartTest {

    @Test
    public void startUpGoesOnOnceThePromoIsShownAndClosed() throws Exception {
        MenusTestSupport app = new MenusTestSupport();
        // A later start (the first one only clears the flag; consent is stored) with A/B test 6
        // switching the promo on.
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_show_policy", true);
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_grand_data", true);
        PrefsRegistry.getSystemPrefs().putBooleanSync("key_un_need_open_ad", false);
        PrefsRegistry.getSystemPrefs().putStringSync("key_abtest_prefix6", "{\"server_id\":6,\"configures\":"
                + "[{\"module_id\":100064,\"configure_id\":7,\"ad_switch\":1,\"show_time\":3,\"split_time\":10}]}");
        LauncherPresenter presenter = app.start();
        app.waitFor(() -> AdManager.getInstance().getAd(1021) != null);
        MenusTestSupport.shown(CardThemeDialog.class).findViewById(R.id.done_button_element).performClick();
        app.frames(20);

        AdDialog promo = MenusTestSupport.shown(AdDialog.class);
        assertNull(presenter.flyboxAd);
        promo.findViewById(R.id.dialog_close).performClick();
        app.frames(20);
        assertNotNull(presenter.flyboxAd);
        assertNotNull(MenusTestSupport.shown(TutorialDialog.class));
    }
}
