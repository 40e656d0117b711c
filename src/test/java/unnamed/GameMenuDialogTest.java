/*
 * Opens the game menu by clicking the toolbar's record group and taking the newest dialog. The
 * first test checks that new game deals a fresh state, that restart replaces it with mode 3, and
 * that the switch-theme item starts ChallengeActivity. The second shows screen 4 and checks that
 * only restart and exit are visible, and that exit returns to a non-challenge game. The third
 * waits for the presenter's menu ad and checks that its slot shows it, and that the large close
 * button swaps it back for the loading view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;
import com.st.classiccard.solitaire.challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The game menu, opened from the toolbar's record group. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class GameMenuDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();

    /**
     * Each click opens a new dialog, so the newest dialog is taken right after it.
     */
    private Dialog openMenu() {
        host.launcher.findViewById(R.id.hint_group_record).performClick();
        return MenusTestSupport.latest();
    }

    /**
     * This returns the item's visibility constant, not a boolean.
     */
    private static int shown(Dialog menu, int id) {
        return menu.findViewById(id).getVisibility();
    }

    @Test
    public void newGameRestartAndTheDailyChallenge() {
        host.launch();
        GameState game = host.presenter.getGameScreen().getState();
        Dialog menu = openMenu();
        // Outside a challenge the exit item is hidden.
        assertEquals(View.GONE, shown(menu, R.id.mm_exit));
        menu.findViewById(R.id.mm_new_game).performClick();
        assertFalse(menu.isShowing());
        // Two frames let the new deal replace the screen's state before it is read.
        host.frames(2);
        GameState dealt = host.presenter.getGameScreen().getState();
        assertNotSame(game, dealt);

        openMenu().findViewById(R.id.mm_restart).performClick();
        host.frames(2);
        GameState restarted = host.presenter.getGameScreen().getState();
        assertNotSame(dealt, restarted);
        // Restart yields mode 3, the restart mode that DataManagerTest passes to buildRecord.
        assertEquals(3, restarted.getMode());

        openMenu().findViewById(R.id.mm_switch_theme).performClick();
        assertEquals(ChallengeActivity.class.getName(),
                shadowOf(host.launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inAChallengeOnlyRestartAndExitShowAndExitDealsANormalGame() {
        host.launch();
        // Screen 4 is a challenge, which is why the menu then shows exit and exit leads out of
        // challenge mode.
        host.presenter.showScreen(host.presenter.getScreen(4));
        host.frames(2);
        Dialog menu = openMenu();
        assertEquals(View.GONE, shown(menu, R.id.mm_new_game));
        assertEquals(View.VISIBLE, shown(menu, R.id.mm_restart));
        assertEquals(View.VISIBLE, shown(menu, R.id.mm_exit));

        menu.findViewById(R.id.mm_exit).performClick();
        host.frames(2);
        assertFalse(host.presenter.getGameScreen().getState().isChallengeMode());
    }

    @Test
    public void theNativeAdFillsItsSlotUntilClosed() throws Exception {
        host.launch();
        // The test waits for the menu ad before opening the menu, so the menu fills the slot and
        // not the loading view.
        AdTestSupport.idleUntil(() -> host.presenter.menuAd != null && host.presenter.menuAd.getAd() != null);
        Dialog menu = openMenu();
        ViewGroup slot = menu.findViewById(R.id.main_menu_ad_container);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof CombinationAdLayout);
        assertEquals(View.GONE, shown(menu, R.id.menu_ad_loading_ct));

        // Closing the ad hides the slot and brings back the loading container.
        menu.findViewById(R.id.large_ad_close).performClick();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.VISIBLE, shown(menu, R.id.menu_ad_loading_ct));
    }
}
