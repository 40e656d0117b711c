package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.st.classiccard.solitaire.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Game records as a player meets them: counted games, the win screen's figures, Restart, the
 * fixed first deals and the toolbar's wand count. Each test is a fresh install started through
 * AndroidLauncher with the display stand-in; touches are MotionEvents on the game's view.
 */
public class GameRecordsTest extends WinTestSupport {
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
        Board board = screen.getGame();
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
        assertEquals(0, DataManager.getInstance().getMagicWandCount());
        assertEquals(View.GONE, launcher.findViewById(R.id.wand_icon).getVisibility());
        // Two are bought.
        DataManager.getInstance().addMagicWands(2);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.wand_icon).getVisibility());
        assertEquals("2", digit.getContentDescription());
    }

    // ---------------------------------------------------------------- helpers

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
}
