package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.leaderboards.LeaderboardActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import display.HostDisplay;
import display.ShadowGLES20;

/** The leaderboards, for a player whom the sign-in stand-in lets sign in (the test's own call). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LeaderboardTest {
    private AndroidLauncher launcher;

    @Test
    public void aSignedInPlayersWonDrawOneGameIsRankedAndTheRankRowOpensTheBoards() throws Exception {
        // A device with Play Games: the start's silent sign-in answers with an account.
        PackageInfo playGames = new PackageInfo();
        playGames.packageName = "com.google.android.play.games";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playGames);
        GoogleSignIn.signInNext();
        LuckyRewardDialog dialog = winDrawOneGame();
        idle(3000);
        assertEquals("1", ((TextView) dialog.findViewById(R.id.timeCounter)).getText().toString());
        // The won game's time and score are on the draw-1 boards (h1, t1), not on the draw-3 ones.
        LeaderboardsClient boards = Games.getLeaderboardsClient(launcher, GoogleSignIn.getLastSignedInAccount(launcher));
        int[] ids = {R.string.leaderboard_h1, R.string.leaderboard_t1, R.string.leaderboard_h3, R.string.leaderboard_t3};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(i < 2, boards.loadCurrentPlayerLeaderboardScore(launcher.getString(ids[i]), 0, 0).getResult().get() != null);
        }

        dialog.findViewById(R.id.bg).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LeaderboardActivity.class.getName(), started.getComponent().getClassName());
        LeaderboardActivity list = Robolectric.buildActivity(LeaderboardActivity.class, started).setup().get();
        int[] rows = {R.id.tv_h1, R.id.tv_t1, R.id.tv_h3, R.id.tv_t3};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(rows[i]).performClick();
            idle(16);
            ShadowActivity.IntentForResult board = shadowOf(launcher).getNextStartedActivityForResult();
            assertEquals(5001, board.requestCode);
            assertEquals(launcher.getString(ids[i]), board.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        }
    }

    /** Starts the program, wins a draw-1 deal and returns the win screen the host opens for it. */
    private LuckyRewardDialog winDrawOneGame() throws Exception {
        // A returning player: no theme intro, no tutorial.
        DataManager.getInstance().getAcquisitionInfo().markThemeChangedForSource();
        DataManager.getInstance().getGameDataStore().setHadHelp(true);
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        View view = ((AndroidGraphics) launcher.getGraphics()).getView();
        HostDisplay.open(launcher, view.getWidth(), view.getHeight());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        GameScreen screen = ((GameApp) launcher.getApplicationListener()).getMainScreen().getStage().getKeyPanel().getController();
        for (int i = 0; i < 300 && screen.getGame().getArea(1).getCardList(0).size() < 24; i++) {
            Thread.sleep(20);
            frames(1);
            idle(50);
        }
        // The deal is replayed with the king of diamonds alone on the first column; all other
        // cards are put home or in the waste, and the king is tapped.
        GameState record = screen.getState();
        assertFalse(record.isThreeMode());
        int[] deal = new int[52];
        for (int i = 0, k = 1; i < 52; i++) {
            if (i != 49) {
                deal[k++] = i;
            }
        }
        deal[0] = 49;
        record.setMode(3);
        record.cardIds = deal;
        ((GameApp) launcher.getApplicationListener()).onStateChanged(record);
        frames(2);
        Card[] cards = screen.getCards();
        for (int i = 0; i < 52; i++) {
            if (i != 49) {
                ArrayList<Card> one = new ArrayList<>();
                one.add(cards[i]);
                Card.Position target = i < 48 ? Card.createPosition(2, i % 4, 0) : Card.createPosition(4, 0, 0);
                screen.moveCards(one, target, cards[i].getPosition().copy(), false);
            }
        }
        for (int i = 0; i < 200 && (screen.isAnimating() || screen.isLocked()); i++) {
            Thread.sleep(20);
            frames(1);
        }
        Thread.sleep(310);
        float scale = view.getWidth() / 1080f;
        float x = (cards[49].getX() + cards[49].getWidth() / 2) * scale, y = (cards[49].getY() + 20) * scale;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            frames(1);
        }
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof LuckyRewardDialog); i++) {
            Thread.sleep(34);
            frames(1);
        }
        LuckyRewardDialog dialog = (LuckyRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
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
