package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.st.classiccard.solitaire.AndroidLauncher;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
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
 * For the tests that win a game: each test is a fresh install of a returning player, started
 * through AndroidLauncher with the display stand-in; touches are MotionEvents on the game's view.
 * The runner and its configuration pass on to the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class WinTestSupport {
    AndroidLauncher launcher;
    LauncherPresenter presenter;
    View view;
    GameScreen screen;

    @Before
    public void freshInstall() {
        MenusTestSupport.resetSingletons();
        ReflectionHelpers.setStaticField(ActivityHost.class, "instance", null);
        ReflectionHelpers.setStaticField(LuckyStateStore.class, "instance", null);
        // A returning player: the theme intro and the tutorial were seen before.
        DataManager.getInstance().getAcquisitionInfo().markThemeChangedForSource();
        DataManager.getInstance().getGameDataStore().setHadHelp(true);
    }

    void start() throws Exception {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        view = ((AndroidGraphics) launcher.getGraphics()).getView();
        HostDisplay.open(launcher, view.getWidth(), view.getHeight());
        // The win screen's endless animations draw a frame each 16 ms of looper time, not at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        presenter = ReflectionHelpers.getField(launcher, "presenter");
        screen = presenter.getGameScreen();
        // The host deals a few seconds after the game is created.
        for (int i = 0; i < 300 && screen.getGame().getArea(1).getCardList(0).size() < 24; i++) {
            Thread.sleep(20);
            frames(1);
            idle(50);
        }
    }

    /** Starts the program, wins its deal and returns the win screen the host opens for it. */
    LuckyRewardDialog winGame() throws Exception {
        start();
        return win(false);
    }

    /** Replays the deal (as a challenge round if asked) and wins it by a tap. */
    LuckyRewardDialog win(boolean challenge) throws Exception {
        // The deal is replayed with the king of diamonds alone on the first column.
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
        record.setChallengeMode(challenge);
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
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof LuckyRewardDialog
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(34);
            frames(1);
        }
        LuckyRewardDialog dialog = (LuckyRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void tap(Card card) throws Exception {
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

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            HostDisplay.frame(launcher);
        }
    }

    /** Runs the main looper for that long, a frame (16 ms) at a time. */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
