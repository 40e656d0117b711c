/*
 * Robolectric tests of the daily challenge: signing in, the sign-day calendar, picking a challenge
 * day that deals a game in the launcher, and a day rule that refuses undo. Each test clears the
 * cached singletons, then seeds the challenge store through signed() before building activities or
 * querying ChallengeSmsFactory, so every check reads the sign count and time set here. The game
 * tests open the launcher on a HostDisplay and alternate rendered frames with main-looper time, so
 * that both the game loop and posted UI work advance.
 */
package com.st.classiccard.solitaire.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import display.HostDisplay;
import display.ShadowGLES20;

import kotlin.Pair;
import unnamed.Card;
import unnamed.ChallengeStore;
import unnamed.GameApp;
import unnamed.GameScreen;
import unnamed.DataManager;
import unnamed.GameDataStore;
import unnamed.GameState;
import unnamed.LauncherPresenter;
import unnamed.PrefsRegistry;

/**
 * The ShadowGLES20 shadow takes the GL calls, which lets the libGDX launcher render under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class ChallengeActivityTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to move the last sign time back by whole
     * days.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Fetched once for each test instance; freshInstall does not reset this singleton, only the
     * ones it reads from.
     */
    private final ChallengeSmsFactory manager = ChallengeSmsFactory.getInstance();

    @Before
    public void freshInstall() {
        // Nulling the cached singletons makes the next getInstance build them again, so values
        // written by an earlier test do not leak into this one.
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
        ReflectionHelpers.setStaticField(PaymentManager.class, "instance", null);
    }

    /**
     * Writes a sign-day count and the time of the last sign onto the store and returns it for
     * further setup. For example, signed(3, now - DAY) means three days signed in a row, the last
     * one yesterday.
     */
    private ChallengeStore signed(int days, long at) {
        ChallengeStore store = DataManager.getInstance().getChallengeStore();
        store.setSignDays(days);
        store.setSignLastTime(at);
        return store;
    }

    @Test
    public void signInGrantsTheDayRewardOnceAndMarksTheDay() {
        // One day signed, last sign a day ago: today can be signed, so the sign button starts
        // enabled, day 1 shows its complete mark and day 2 does not.
        signed(1, System.currentTimeMillis() - DAY);
        GameDataStore wands = DataManager.getInstance().getGameDataStore();
        int magic = wands.getMagicWandCount();
        long coins = PaymentManager.getInstance().getCoins();
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        TextView sign = activity.findViewById(R.id.tv_sign);
        assertTrue(sign.isEnabled());
        // The sign label carries a typeface other than a plain TextView's default, and it is the
        // same object the challenge label uses.
        assertNotSame(new TextView(activity).getTypeface(), sign.getTypeface());
        assertSame(sign.getTypeface(), ((TextView) activity.findViewById(R.id.tv_challenge)).getTypeface());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.complete_2).getVisibility());
        // Days 1 and 2 are open to play, the others open later.
        assertEquals("2", ((TextView) activity.findViewById(R.id.unlocked_count)).getText().toString());

        sign.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The reward dialog for day 2 with the Sign2 reward is opened directly with null
        // callbacks, and complete4 is then tapped to claim it.
        manager.showRewardDialog(activity, new Pair<>(Day.D2, Reward.Sign2), null, null);
        activity.findViewById(R.id.complete4).performClick();

        // Claiming adds exactly Sign2's wands and coins, disables the sign button so the same day
        // cannot be signed twice, and shows day 2's complete mark.
        assertEquals(magic + Reward.Sign2.getMagic(), wands.getMagicWandCount());
        assertEquals(coins + Reward.Sign2.getCoin(), PaymentManager.getInstance().getCoins());
        assertFalse(sign.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_2).getVisibility());
    }

    @Test
    public void aNewDayContinuesTheRunAndAMissedDayStartsItAgain() {
        long now = System.currentTimeMillis();
        ChallengeStore store = signed(3, now);
        store.setChallenge(2, ChallengeStat.Done.name());
        // computeSignDay returns the day in play and whether it can still be signed. Three days
        // signed with the last sign today gives (D3, false), because today is already taken.
        assertEquals(new Pair<>(Day.D3, false), manager.computeSignDay());
        // Day 2 was marked Done by its status name. Day 3, reached by the run, is playable, and
        // day 4 is not open yet.
        assertEquals(ChallengeStat.Done, manager.getDayStatus(Day.D2));
        assertEquals(ChallengeStat.Play, manager.getDayStatus(Day.D3));
        assertEquals(ChallengeStat.OpenSoon, manager.getDayStatus(Day.D4));

        signed(3, now - DAY);
        // The same run signed yesterday moves on to (D4, true). With 7 days signed it wraps around
        // to D1.
        assertEquals(new Pair<>(Day.D4, true), manager.computeSignDay());
        signed(7, now - DAY);
        assertEquals(new Pair<>(Day.D1, true), manager.computeSignDay());

        // A gap of two days breaks the run: it restarts at D1, and the day statuses follow, so D2
        // falls back to OpenSoon.
        signed(3, now - 2 * DAY);
        assertEquals(new Pair<>(Day.D1, true), manager.computeSignDay());
        assertEquals(ChallengeStat.Play, manager.getDayStatus(Day.D1));
        assertEquals(ChallengeStat.OpenSoon, manager.getDayStatus(Day.D2));
    }

    @Test
    public void aDayPickedInTheDialogIsDealtInTheGameAndDoneOnceWon() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // The launcher is attached to a 480 × 800 display so that it can draw frames.
        HostDisplay.open(launcher, 480, 800);
        ChallengeStore store = signed(6, System.currentTimeMillis());
        store.setChallenge(6, "");
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        activity.findViewById(R.id.tv_challenge).performClick();
        ChallengeDialog dialog = (ChallengeDialog) ShadowDialog.getLatestDialog();
        // Choosing day 6 closes the dialog and finishes the challenge activity. The launcher then
        // has to deal the round.
        dialog.findViewById(R.id.text6).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Five frames, each followed by 50 ms of main-looper time, let the launcher take up the
        // chosen day and start the round.
        for (int i = 0; i < 5; i++) {
            HostDisplay.frame(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        GameState round = DataManager.getInstance().getCurrentRecord();
        assertTrue(round.isChallengeMode());
        // The day 6 round is a challenge in single-draw mode, since three mode is off.
        assertFalse(round.isThreeMode());

        GameDataStore wands = DataManager.getInstance().getGameDataStore();
        int magic = wands.getMagicWandCount();
        long coins = PaymentManager.getInstance().getCoins();
        // The presenter is read by reflection. Its win handler is called twice, yet the checks
        // below expect Challenge6's wands and coins to be added only once.
        LauncherPresenter presenter = ReflectionHelpers.getField(launcher, "presenter");
        presenter.onRewardDialogWin();
        presenter.onRewardDialogWin();
        assertEquals(ChallengeStat.Done, manager.getDayStatus(Day.D6));
        assertEquals(magic + Reward.Challenge6.getMagic(), wands.getMagicWandCount());
        assertEquals(coins + Reward.Challenge6.getCoin(), PaymentManager.getInstance().getCoins());
    }

    @Test
    public void aDayWhoseRuleForbidsUndoRefusesIt() throws Exception {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        View view = ((AndroidGraphics) launcher.getGraphics()).getView();
        // The display is sized from the GL view itself, so that touch coordinates scaled from the
        // view width hit the card.
        HostDisplay.open(launcher, view.getWidth(), view.getHeight());
        ChallengeStore store = signed(4, System.currentTimeMillis());
        store.setChallenge(4, "");
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        activity.findViewById(R.id.tv_challenge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();
        // The game controller is reached through the app's main screen, stage and key panel.
        GameScreen screen = ((GameApp) launcher.getApplicationListener()).getMainScreen().getStage().getKeyPanel().getController();
        frames(launcher, 10);
        assertTrue(screen.getState().isChallengeMode());
        // A card is drawn from the stock, then undo is asked for.
        Card top = screen.getGame().getArea(1).getTopCard(0);
        // Converts the card's position, taken on a 1080-wide layout, into view pixels. With a
        // 540-pixel-wide view the factor is 0.5.
        float scale = view.getWidth() / 1080f;
        // A down event and then an up event at the card's horizontal centre, 20 units below its y,
        // with one frame between them, so the game receives a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    (top.getX() + top.getWidth() / 2) * scale, (top.getY() + 20) * scale, 0));
            frames(launcher, 1);
        }
        frames(launcher, 20);
        // After the tap the card is in group 4. After undo it is still in group 4.
        assertEquals(4, top.getGroup());
        launcher.findViewById(R.id.hint_group_undo).performClick();
        frames(launcher, 20);
        assertEquals(4, top.getGroup());
    }

    /**
     * Before each frame there is a real 20 ms sleep, which moves wall-clock time, something looper
     * idling does not do. idleFor then moves the main looper's clock on by 50 ms.
     */
    private static void frames(AndroidLauncher launcher, int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(20);
            HostDisplay.frame(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
