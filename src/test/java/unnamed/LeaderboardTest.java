package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.gameservice.leaderboards.LeaderboardActivity;
import com.st.classiccard.solitaire.gameservice.leaderboards.RankCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class LeaderboardTest {
    private final LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
    private final ActivityHost host = ActivityHost.getInstance(activity);

    @After
    public void release() {
        host.release();
    }

    @Test
    public void withoutSignInABoardTapOpensNothing() {
        assertFalse(host.isSignedIn2());

        activity.findViewById(R.id.tv_h1).performClick();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void onceSignedInTheBoardsOpenEvenAfterAFailedAutoSignIn() {
        assertFalse(host.signIn("in", null));
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        host.handleActivityResult(9001, Activity.RESULT_CANCELED, null);
        host.onConnected2(null);

        activity.findViewById(R.id.tv_t3).performClick();

        assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aWonGameSendsItsTimeAndScoreSoThePlayerGetsARank() {
        MenusTestSupport game = new MenusTestSupport();
        game.launch();
        host.onConnected2(null);
        final long[] ranks = new long[2];
        game.presenter.showLeaderboard2(false, new RankCallback() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onRankResult(int code) {
            }

            @Override
            public void onRankResult(long lastRank, long curRank) {
                ranks[0] = lastRank;
                ranks[1] = curRank;
            }
        });

        assertEquals(0, ranks[0]);
        assertEquals(1, ranks[1]);
    }
}
