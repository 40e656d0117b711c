package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import display.HostDisplay;
import display.ShadowGLES20;

/**
 * Game records as a player meets them: counted games, the win screen's figures, Restart, the
 * fixed first deals and the toolbar's wand count. Each test is a fresh install started through
 * AndroidLauncher with the display stand-in; touches are MotionEvents on the game's view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GameRecordsTest {
    private AndroidLauncher launcher;
    private LauncherPresenter presenter;
    private View view;
    private GameScreen screen;

    @Before
    public void freshInstall() {
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
        ReflectionHelpers.setStaticField(PaymentManager.class, "instance", null);
        ReflectionHelpers.setStaticField(GdprManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AbTestManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ActivityHost.class, "instance", null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        ReflectionHelpers.setStaticField(StatsManager.class, "instance", null);
        // The theme intro and the tutorial were seen before.
        DataManager.getInstance().getAcquisitionInfo().markThemeChangedForSource();
        DataManager.getInstance().getGameDataStore().setHadHelp(true);
    }

    @Test
    public void aPlayedGameIsCountedOnceAndTheWinScreenReadsStatisticsWithTheWin() throws Exception {
        Dialog win = winGame();
        GameProgress progress = DataManager.getInstance().getGameProgress();
        StatisticsManager.Stats stats = DataManager.getInstance().getStatisticsManager().selectStats(screen.getState().isThreeMode());
        idle(3000);
        // The win screen's streak already holds the won game.
        assertEquals("1", ((TextView) win.findViewById(R.id.bonusCounter)).getText().toString());
        win.dismiss();
        newGame();
        assertEquals(1, progress.getWinnerNums());
        assertEquals(1, progress.getTotalNums());

        // A game with a move, then a new game: a loss.
        tap(screen.getGame().getArea(1).getTopCard(0));
        newGame();
        assertEquals(2, progress.getTotalNums());
        assertEquals(2, stats.plays);
        assertEquals(1, stats.wins);
        assertEquals(0, stats.streak);
        // An untouched game is not counted.
        newGame();
        assertEquals(2, progress.getTotalNums());
    }

    @Test
    public void theWinScreensScoreIsTheStatusBarsScore() throws Exception {
        Dialog win = winGame();
        idle(3000);
        String score = null;
        for (Actor actor : ((GameApp) launcher.getApplicationListener()).getMainScreen().getStage().getActors()) {
            if (actor instanceof StatusPanel) {
                score = ((Label) ((StatusPanel) actor).getChildren().get(2)).getText().toString();
            }
        }
        assertEquals(score, ((TextView) win.findViewById(R.id.scoreCounter)).getText().toString());
    }

    @Test
    public void restartAfterADrawReplaysTheDeal() throws Exception {
        start();
        Game2 board = screen.getGame();
        List<String> deal = columns();
        tap(board.getArea(1).getTopCard(0));
        assertEquals(1, board.getArea(4).getCardList(0).size());
        menu(R.id.mm_restart);
        assertEquals(deal, columns());
        assertEquals(24, board.getArea(1).getCardList(0).size());
        assertTrue(board.getArea(4).getCardList(0).isEmpty());
    }

    @Test
    public void theFirstGameIsTheFixedDealOfTheFirstSeed() throws Exception {
        start();
        GameState record = screen.getState();
        int[] first = record.cardIds.clone();
        assertEquals(1019, record.gameId);
        // The same seed deals the same cards.
        record.setMode(2);
        ((GameApp) launcher.getApplicationListener()).onStateChanged(record);
        frames(2);
        assertArrayEquals(first, record.cardIds);
    }

    @Test
    public void theToolbarsWandCountFollowsTheStoredCount() throws Exception {
        start();
        View digit = launcher.findViewById(R.id.digit_hundreds);
        assertEquals("1", digit.getContentDescription());
        // The wand is used: 1 -> 0, and the count is hidden.
        launcher.findViewById(R.id.wand_bg).performClick();
        frames(30);
        assertEquals(0, DataManager.getInstance().getTaskCount());
        assertEquals(View.GONE, launcher.findViewById(R.id.wand_icon).getVisibility());
        // Two are bought.
        DataManager.getInstance().setTaskCount(2);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.wand_icon).getVisibility());
        assertEquals("2", digit.getContentDescription());
    }

    // ---------------------------------------------------------------- helpers

    private void start() throws Exception {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        view = ((AndroidGraphics) launcher.getGraphics()).getView();
        HostDisplay.open(launcher, view.getWidth(), view.getHeight());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        presenter = ReflectionHelpers.getField(launcher, "helper");
        screen = presenter.getGameScreen();
        // The host deals a few seconds after the game is created.
        for (int i = 0; i < 300 && screen.getGame().getArea(1).getCardList(0).size() < 24; i++) {
            Thread.sleep(20);
            frames(1);
            idle(50);
        }
    }

    /** Starts the program, wins a replayed deal by a tap and returns the win screen. */
    private Dialog winGame() throws Exception {
        start();
        // The king of diamonds alone on the first column.
        GameState record = screen.getState();
        int[] ids = new int[52];
        for (int i = 0, k = 1; i < 52; i++) {
            if (i != 49) {
                ids[k++] = i;
            }
        }
        ids[0] = 49;
        record.setMode(3);
        record.cardIds = ids;
        ((GameApp) launcher.getApplicationListener()).onStateChanged(record);
        frames(2);
        // All but the kings go home, three kings wait in the waste; the last king is tapped.
        Card[] cards = screen.getCards();
        for (int i = 0; i < 52; i++) {
            if (i != 49) {
                ArrayList<Card> one = new ArrayList<>();
                one.add(cards[i]);
                Card.Position target = i < 48 ? Card.createPosition(2, i % 4, 0) : Card.createPosition(4, 0, 0);
                screen.moveCards(one, target, cards[i].getPosition().copy(), false);
            }
        }
        tap(cards[49]);
        // The fireworks take five seconds, then the host shows the win screen.
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof LuckyRewardDialog); i++) {
            Thread.sleep(34);
            frames(1);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LuckyRewardDialog && dialog.isShowing());
        return dialog;
    }

    /** The menu's New game; a theme unlocked by the wins so far is shown first, and closed. */
    private void newGame() throws Exception {
        menu(R.id.mm_new_game);
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof ActionDialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        idle(50);
        frames(3);
    }

    /** A row of the game menu, opened from the toolbar's record group. */
    private void menu(int row) throws Exception {
        launcher.findViewById(R.id.hint_group_record).performClick();
        idle(50);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        idle(50);
        frames(3);
    }

    private List<String> columns() {
        List<String> deal = new ArrayList<>();
        for (int column = 0; column < 7; column++) {
            deal.add(screen.getGame().getArea(3).getCardList(column).toString());
        }
        return deal;
    }

    private void tap(Card card) throws Exception {
        for (int i = 0; i < 200 && (screen.isAnimating() || screen.isLocked()); i++) {
            Thread.sleep(20);
            frames(1);
        }
        Thread.sleep(310);
        float scale = view.getWidth() / 1080f;
        float x = (card.getX() + card.getWidth() / 2) * scale, y = (card.getY() + 20) * scale;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            frames(1);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            frames(1);
        }
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            HostDisplay.frame(launcher);
        }
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
