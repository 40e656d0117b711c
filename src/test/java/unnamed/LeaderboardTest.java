package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.leaderboards.LeaderboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The leaderboards, for a player whom the sign-in stand-in lets sign in (the test's own call). */
public class LeaderboardTest extends WinTestSupport {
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
        start();
        assertFalse(screen.getState().isThreeMode());
        return win(false);
    }
}
