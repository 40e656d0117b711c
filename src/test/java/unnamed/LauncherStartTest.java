/*
 * Runs start-up on Robolectric as a fresh install. freshInstall() resets the singletons and the
 * exit flag. launch() builds AndroidLauncher, draws 90 frames with 50 ms of looper time each,
 * closes the theme intro if it is showing and reads the launcher's private presenter. The tests
 * then check the install time MainService records, consent by locale (de-rDE for the EEA), which
 * ads the presenter creates with and without the stored paid key, the wand count and the back-key
 * exit prompt. consentStored() writes its preferences and must be called before launch().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.MainService;
import com.st.classiccard.solitaire.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import display.HostDisplay;
import display.ShadowGLES20;

/** Start-up as Android runs it: MainApp from the manifest, AndroidLauncher set up, frames drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class LauncherStartTest {

    /**
     * The controller is kept so lifecycle tests can pause, stop and resume the activity launch()
     * built.
     */
    private ActivityController<AndroidLauncher> controller;

    @Before
    public void freshInstall() {
        // Clears state kept in singletons and ExitAdManager's static flag, which would otherwise
        // carry from one test into the next.
        MenusTestSupport.resetSingletons();
        ExitAdManager.leftApp = false;
    }

    /** Sets the launcher up and draws 4.5 s of frames: start-up waits 3 s before it deals. */
    private LauncherPresenter launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        HostDisplay.open(launcher, 480, 800);
        frames(launcher, 90);
        // A first run opens the theme intro 3 s after the game is created; the rest of start-up
        // waits until it is closed.
        CardThemeDialog intro = shown(CardThemeDialog.class);
        if (intro != null) {
            // The intro's done button closes it, and 10 more frames let the rest of start-up run.
            intro.findViewById(R.id.done_button_element).performClick();
            frames(launcher, 10);
        }
        // presenter is a private field, so it is read by reflection.
        return ReflectionHelpers.getField(launcher, "presenter");
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first dialog of the type that is still showing, or null if there is
            // none.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static void frames(AndroidLauncher launcher, int count) {
        for (int i = 0; i < count; i++) {
            HostDisplay.frame(launcher);
            // Each frame also advances the main looper by 50 ms, so 90 frames run 4.5 s of posted
            // delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void consentStored(boolean paid) {
        PrefsStore prefs = PrefsRegistry.getSystemPrefs();
        // Both keys mark the policy as shown and data as granted, so no consent dialog is needed
        // at start-up.
        prefs.putBooleanSync("key_show_policy", true);
        prefs.putBooleanSync("key_grand_data", true);
        if (paid) {
            // PaidKeys is loaded by name through reflection, and its first key is stored as true.
            String[] keys = ReflectionHelpers.getStaticField(
                    ReflectionHelpers.loadClass(LauncherStartTest.class.getClassLoader(),
                            "com.st.classiccard.solitaire.pay.PaidKeys"), "KEYS");
            prefs.putBooleanSync(keys[0], true);
        }
    }

    @Test
    public void startUpReportsReadyRecordsInstallTimeOnceAndDealsTheMainScreen() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertTrue(app.isInitialized());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        // MainService is created twice, and the second create must keep the install time the first
        // one stored.
        Robolectric.buildService(MainService.class).create();
        long installed = PrefsRegistry.getSystemPrefs().getLong("key_install_system_time", 0L);
        assertNotEquals(0L, installed);
        Robolectric.buildService(MainService.class).create();
        assertEquals(installed, PrefsRegistry.getSystemPrefs().getLong("key_install_system_time", 0L));

        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        HostDisplay.open(launcher, 480, 800);
        // This first launcher is left with its intro open, so the splash is still present.
        // launch() then builds a second launcher and closes the intro.
        frames(launcher, 90);
        assertNotNull(shown(CardThemeDialog.class));
        assertNotNull(launcher.findViewById(R.id.splash_container));
        LauncherPresenter presenter = launch();
        launcher = controller.get();
        assertNull(launcher.findViewById(R.id.splash_container));
        assertTrue(launcher.findViewById(R.id.btn_wand).isShown());
        assertTrue(launcher.findViewById(R.id.hint_group_record).isShown());
        GameScreen screen = presenter.getGameScreen();
        // The screen's state is the record the presenter's DataManager holds as current, and the
        // stock has 24 cards.
        assertEquals(presenter.getDataManager().getCurrentRecord(), screen.getState());
        assertEquals(24, screen.getGame().getArea(1).getCardList(0).size());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void firstRunInTheEeaAsksConsentAndAdsStartOnlyOnAgree() {
        LauncherPresenter presenter = launch();
        Dialog consent = shown(ConsentDialog.class);
        assertNotNull(consent);
        // Until the user agrees, neither the reward video nor the banner exists.
        assertNull(presenter.rewardVideo);
        assertNull(presenter.bottomAd);

        consent.findViewById(R.id.btn_ok).performClick();
        assertTrue(GdprManager.getInstance().isGrantData());
        assertNotNull(presenter.rewardVideo);
        assertNotNull(presenter.bottomAd);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void declinedConsentStartsNoAds() {
        LauncherPresenter presenter = launch();
        shown(ConsentDialog.class).findViewById(R.id.btn_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Declining opens a follow-up dialog, and its negative button confirms the refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_action_negative_btn).performClick();
        assertFalse(GdprManager.getInstance().isGrantData());
        assertNull(presenter.rewardVideo);
        assertNull(presenter.bottomAd);
    }

    @Test
    public void outsideTheEeaConsentIsGrantedWithoutADialog() {
        LauncherPresenter presenter = launch();
        assertTrue(GdprManager.getInstance().isGrantData());
        assertNull(shown(ConsentDialog.class));
        assertNotNull(presenter.bottomAd);
    }

    @Test
    public void theAdFreeFlagKeepsBannerInterstitialAndExitAdAway() {
        consentStored(true);
        LauncherPresenter presenter = launch();
        assertNotNull(presenter.rewardVideo);
        // With the paid key stored, only the reward video is created.
        assertNull(presenter.bottomAd);
        assertNull(presenter.interstitialAd);
        assertNull(presenter.exitAd);
    }

    @Test
    public void withoutTheAdFreeFlagAllAdsRunAndTheLifecycleReachesTheExitAd() {
        consentStored(false);
        LauncherPresenter presenter = launch();
        assertNotNull(presenter.bottomAd);
        assertNotNull(presenter.interstitialAd);
        assertNotNull(presenter.exitAd);

        // pause() and userLeaving() set leftApp; stopping, starting and resuming clear it again.
        controller.pause().userLeaving();
        assertTrue(ExitAdManager.leftApp);
        controller.stop().start().resume();
        assertFalse(ExitAdManager.leftApp);
    }

    @Test
    public void toolbarShowsTheWandCount() {
        launch();
        AndroidLauncher launcher = controller.get();
        // A first run starts with one wand.
        assertTrue(launcher.findViewById(R.id.digit_hundreds).isShown());
        assertEquals("1", launcher.findViewById(R.id.digit_hundreds).getContentDescription());
        // One wand shows only in the hundreds digit; the tens digit stays hidden.
        assertFalse(launcher.findViewById(R.id.digit_tens).isShown());
        assertTrue(launcher.findViewById(R.id.btn_wand).isEnabled());
    }

    @Test
    public void backOnTheBoardAsksToLeaveAndExitLeavesTheApp() {
        launch();
        AndroidLauncher launcher = controller.get();
        View glView = ((ViewGroup) launcher.findViewById(R.id.gdx_container)).getChildAt(0);
        // The back key goes to the GL view inside gdx_container as a down event followed by an up
        // event.
        glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(launcher, 3);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ActionDialog);
        // The back-key prompt hides the exit row, and its positive button finishes the activity
        // once the looper has run.
        assertEquals(View.GONE, prompt.findViewById(R.id.exit_prompt_row).getVisibility());
        prompt.findViewById(R.id.dialog_base_action_positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
