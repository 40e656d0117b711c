/*
 * Tests the settings menu opened from the toolbar's help group: its switches write
 * SettingsManager, the draw-mode and Vegas prompts decide whether a new game is dealt, and its
 * rows start the expected activities and dialogs. Each test launches a fresh program through
 * MenusTestSupport, opens the menu with openMenu, then checks state through the presenter's
 * DataManager and GameScreen. A new deal is detected by GameState object identity after two
 * frames.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.statistic.StatisticActivity;
import com.st.classiccard.solitaire.help.TutorialDialog;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;
import com.st.classiccard.solitaire.privacy.PrivacyActivity;
import com.st.classiccard.solitaire.shop.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The settings menu, opened by the toolbar's help group over the running game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class MenuDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();

    private Dialog openMenu() {
        // latest idles the looper 50 ms first, so the menu this click creates is the newest
        // dialog.
        host.launcher.findViewById(R.id.hint_group_help).performClick();
        return MenusTestSupport.latest();
    }

    @Test
    public void theSwitchesStoreTheirSettings() {
        host.launch();
        Dialog menu = openMenu();
        SettingsManager settings = host.presenter.getDataManager().getSettingsManager();
        // One click on each of the four switches turns all four settings off, so each starts on
        // after a fresh launch; the menu stays open.
        for (int id : new int[]{R.id.cb_setting1, R.id.cb_setting2, R.id.cb_setting4, R.id.cb_setting5}) {
            menu.findViewById(id).performClick();
        }
        assertFalse(settings.isAutoHint());
        assertFalse(settings.isDeadEndHint());
        assertFalse(settings.isMusicOn());
        assertFalse(settings.isSoundOn());
        assertTrue(menu.isShowing());
    }

    @Test
    public void drawModePromptKeepsTheGameOnLaterAndDealsANewGameOnOk() {
        host.launch();
        Dialog menu = openMenu();
        GameState game = host.presenter.getGameScreen().getState();
        boolean three = game.isThreeMode();

        // Switching draw mode stores the new mode at once but asks before dealing. Later keeps the
        // same GameState object even after two frames.
        menu.findViewById(R.id.cb_setting3).performClick();
        Dialog prompt = MenusTestSupport.latest();
        prompt.findViewById(R.id.dialog_base_action_negative_btn).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(menu.isShowing());
        assertEquals(!three, host.presenter.getDataManager().getSettingsManager().isCardMode());
        host.frames(2);
        assertSame(game, host.presenter.getGameScreen().getState());

        menu.findViewById(R.id.cb_setting3).performClick(); // back to the game's mode: no prompt
        // No new dialog appeared, so latest still returns the earlier prompt.
        assertSame(prompt, MenusTestSupport.latest());
        menu.findViewById(R.id.cb_setting3).performClick();
        prompt = MenusTestSupport.latest();
        // OK closes both the prompt and the menu and deals a new game in the stored mode.
        prompt.findViewById(R.id.dialog_base_action_positive_btn).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(menu.isShowing());
        host.frames(2);
        GameState dealt = host.presenter.getGameScreen().getState();
        assertNotSame(game, dealt);
        assertEquals(!three, dealt.isThreeMode());
    }

    @Test
    public void vegasPromptDealsAVegasGameOnOk() {
        host.launch();
        Dialog menu = openMenu();
        // The Vegas switch also prompts; OK closes the menu and the next deal is Vegas.
        menu.findViewById(R.id.cb_setting6).performClick();
        MenusTestSupport.latest().findViewById(R.id.dialog_base_action_positive_btn).performClick();
        assertFalse(menu.isShowing());
        host.frames(2);
        assertTrue(host.presenter.getGameScreen().getState().isVegas());
    }

    @Test
    public void theNewGameRowDealsANewGame() {
        host.launch();
        GameState game = host.presenter.getGameScreen().getState();
        Dialog menu = openMenu();
        menu.findViewById(R.id.vg_memu_new).performClick();
        assertFalse(menu.isShowing());
        host.frames(2);
        assertNotSame(game, host.presenter.getGameScreen().getState());
    }

    @Test
    public void theRowsOpenTutorialMailPrivacyStoreStatisticsAndMagicShop() {
        host.launch();
        // The first three rows are each reached through a fresh openMenu; the store, statistics
        // and avatar shop rows are clicked on one menu instance.
        openMenu().findViewById(R.id.btn_tutorial).performClick();
        assertTrue(MenusTestSupport.latest() instanceof TutorialDialog);

        openMenu().findViewById(R.id.btn_feedback).performClick();
        // Feedback starts a chooser intent rather than a named activity.
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());

        openMenu().findViewById(R.id.btn_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), started().getComponent().getClassName());

        Dialog menu = openMenu();
        menu.findViewById(R.id.vg_coin_store).performClick();
        Intent store = started();
        assertEquals(PayActivity.class.getName(), store.getComponent().getClassName());
        menu.findViewById(R.id.btn_stats).performClick();
        assertEquals(StatisticActivity.class.getName(), started().getComponent().getClassName());
        menu.findViewById(R.id.vg_avatar_shop).performClick();
        assertEquals(ShopActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theCoinsAndWandsShowAndTheAdSkipRowGoesOnceTheGameIsPaid() {
        host.launch();
        PaymentManager.getInstance().addCoins(120);
        Dialog menu = openMenu();
        // Focus is given by hand before the labels are read, so they show 120 coins and the wand
        // count from DataManager.
        menu.onWindowFocusChanged(true);
        assertEquals("120", ((TextView) menu.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(String.valueOf(host.presenter.getDataManager().getMagicWandCount()),
                ((TextView) menu.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.vg_coin_skip).getVisibility());

        // Marking coin299 paid hides the ad-skip row at the next focus change.
        PaymentManager.getInstance().markPaid("coin299");
        menu.onWindowFocusChanged(true);
        assertEquals(View.GONE, menu.findViewById(R.id.vg_coin_skip).getVisibility());
    }

    private Intent started() {
        // Takes the next intent from the launcher's queue of started activities, so each call
        // checks one start, in click order.
        return shadowOf(host.launcher).getNextStartedActivity();
    }
}
