/*
 * Drives the win screen by clicks after a game is won, and checks its count-up counters, share,
 * rank and Continue buttons, and the lucky box: the first box is free, later ones need a video,
 * the picked prize is credited and each win resets the box. Each test gets a LuckyRewardDialog
 * from winGame or win. It then moves the main looper on with idle so animations, timers and ad
 * loads can finish before it asserts. Ads are changed through AdManager for each module id in
 * AdIdTable.ids. Counts are read through DataManager's GameDataStore and PaymentManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.facebook.ads.RewardedVideoAd;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.challenge.ChallengeActivity;
import com.st.classiccard.solitaire.lucky.LuckyBoxView;
import com.st.classiccard.solitaire.lucky.LuckyReward;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.util.function.BooleanSupplier;

import kotlin.Triple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The win screen and its lucky box, from a game won through AndroidLauncher with the display
 * stand-in.
 */
public class LuckyRewardDialogTest extends WinTestSupport {

    /**
     * The click order matters: Continue must first show the box before a second Continue can close
     * the screen. Each assertion checks the state the previous click left.
     */
    @Test
    public void theWonGameOpensTheWinScreenCountingUpItsResultWithWorkingButtons() throws Exception {
        LuckyRewardDialog dialog = winGame();
        // The expected values come from the saved record and from the statistics for its draw
        // mode, so the test follows whatever deal was won rather than fixed numbers.
        GameState record = presenter.getDataManager().getCurrentRecord();
        StatisticsManager.Stats stats = presenter.getDataManager().getStatisticsManager()
                .selectStats(record.isThreeMode());
        // Moves, score, best score, win streak and seconds of the won game count up from 0.
        String[] result = {String.valueOf(record.moveCount), String.valueOf(record.score),
                String.valueOf(stats.bestScore), String.valueOf(stats.streak), String.valueOf(record.elapsedMillis / 1000)};
        // These ids pair with result by index, so the i-th counter must show the i-th value; for
        // example, totalCounter shows elapsedMillis / 1000, so 65400 ms reads 65.
        int[] counters = {R.id.roundCounter, R.id.scoreCounter, R.id.comboCounter, R.id.bonusCounter, R.id.totalCounter};
        // Three seconds of looper time lets every count-up reach its final value before the texts
        // are read.
        idle(3000);
        for (int i = 0; i < counters.length; i++) {
            assertEquals(result[i], text(dialog, counters[i]));
        }

        dialog.findViewById(R.id.share).performClick();
        // Two frames let the board start the actions on the wand cursor that flying looks for.
        frames(2);
        assertTrue(wandCursorFlies());
        // The rank row opens the leaderboards, which ask a player who is not signed in to sign in.
        dialog.findViewById(R.id.bg).performClick();
        // With no signed-in account, the rank row's click ends in an activity started for result
        // with request code 9001.
        assertEquals(9001, shadowOf(launcher).getNextStartedActivityForResult().requestCode);

        // The first Continue shows the lucky box, and quit hides it again without closing the win
        // screen.
        dialog.findViewById(R.id.restart).performClick();
        LuckyBoxView box = dialog.findViewById(R.id.lucky_box);
        assertTrue(box.isShowing());
        dialog.findViewById(R.id.quit).performClick();
        assertFalse(box.isShowing());
        // Continue shows the box again, then closes the win screen for the won game's menu.
        dialog.findViewById(R.id.restart).performClick();
        assertTrue(box.isShowing());
        // Continue while the box shows closes the win screen, and a GameMenuDialog is then the
        // newest dialog.
        dialog.findViewById(R.id.restart).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameMenuDialog);
    }

    @Test
    public void theFirstBoxOpensFreeLaterOnesAfterAVideoAndThePickedPrizeIsCredited() throws Exception {
        // Plays the box twice on one win screen. Play 0 is free; play 1 needs the completion
        // video, so the test waits for that ad to be ready before tapping the cover.
        LuckyRewardDialog dialog = winGame();
        dialog.onWindowFocusChanged(true);
        for (int play = 0; play < 2; play++) {
            dialog.findViewById(R.id.restart).performClick();
            LuckyBoxView box = dialog.findViewById(R.id.lucky_box);
            // The video mark shows once the box has been played.
            assertEquals(play == 0 ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.menu).getVisibility());
            if (play == 1) {
                waitUntil(presenter.getCompleteAd()::isReady);
            }
            box.findViewById(R.id.cover_box).performClick();
            // waitUntil runs up to 10 s until the opened container shows, then idle gives the four
            // cards another second to appear.
            waitUntil(() -> box.findViewById(R.id.opened_container).isShown());
            idle(1000);
            for (int id : new int[]{R.id.card1, R.id.card2, R.id.card3, R.id.card4}) {
                assertTrue(box.findViewById(id).isShown());
            }

            // Coins and wands are read before the pick so the credit can be checked as a
            // difference; for example, 40 coins and a gold prize of 25 must leave 65.
            long coins = PaymentManager.getInstance().getCoins();
            int wands = presenter.getDataManager().getGameDataStore().getMagicWandCount();
            View card = box.findViewById(R.id.card3);
            card.performClick();
            idle(3000);
            // Only the first two parts of the prize are checked. The amount shows as "x" plus the
            // amount on the flipped card, and it goes to coins for gold and to wands otherwise.
            Triple<LuckyReward.Type, Integer, Integer> prize = box.getPrize();
            assertTrue(card.findViewById(R.id.lucky_card_front).isShown());
            assertEquals("x" + prize.getSecond(), ((TextView) card.findViewById(R.id.lucky_card_text)).getText().toString());
            if (prize.getFirst() == LuckyReward.Type.gold) {
                assertEquals(coins + prize.getSecond(), PaymentManager.getInstance().getCoins());
            } else {
                assertEquals(wands + prize.getSecond(), presenter.getDataManager().getGameDataStore().getMagicWandCount());
            }
            // The lucky play count rises by one per play, reading 1 after play 0 and 2 after play
            // 1.
            assertEquals(play + 1, presenter.getDataManager().getGameDataStore().getLuckyPlayTimes());
            assertTrue(dialog.findViewById(R.id.restart).isShown());
            // quit hides the box so the next pass's Continue shows it again.
            dialog.findViewById(R.id.quit).performClick();
        }
    }

    @Test
    public void eachWinScreenOpensWithAClosedBoxOfItsOwn() throws Exception {
        // Opens a box and picks a card, closes the screen with Continue, then wins again to check
        // that the returned dialog comes back reset.
        LuckyRewardDialog dialog = winGame();
        dialog.onWindowFocusChanged(true);
        LuckyBoxView box = dialog.findViewById(R.id.lucky_box);
        dialog.findViewById(R.id.restart).performClick();
        box.findViewById(R.id.cover_box).performClick();
        waitUntil(() -> box.findViewById(R.id.opened_container).isShown());
        idle(1000);
        box.findViewById(R.id.card1).performClick();
        idle(3000);
        dialog.findViewById(R.id.restart).performClick();
        assertFalse(dialog.isShowing());

        // win hands back the same dialog object, so the box view held from the first win is the
        // one checked: hidden and holding no prize.
        assertSame(dialog, win(false));
        assertFalse(box.isShowing());
        assertNull(box.getPrize());
        dialog.findViewById(R.id.restart).performClick();
        // Continue once more shows the box and leaves the screen open, as on the first win.
        assertTrue(box.isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aBoxVideoThatFailsToShowIsWaitedForLikeOneNotReady() throws Exception {
        LuckyRewardDialog dialog = winGame();
        // One recorded play makes this box need a video. The ad is awaited until it is ready, then
        // every cached rewarded video is destroyed.
        presenter.getDataManager().getGameDataStore().addLuckyPlayTimes();
        waitUntil(presenter.getCompleteAd()::isReady);
        // The cached videos stay in the cache but can no longer play.
        for (int module : AdIdTable.ids) {
            // getAd can return null for a module with nothing cached; such modules are skipped.
            AdSource ad = AdManager.getInstance().getAd(module);
            if (ad != null) {
                ((RewardedVideoAd) ad.getAdObject()).destroy();
            }
        }
        dialog.findViewById(R.id.restart).performClick();
        dialog.findViewById(R.id.cover_box).performClick();
        // After the cover tap, the rotating wait view shows and the box stays shut, the same
        // outcome as when no video is ready.
        assertTrue(dialog.findViewById(R.id.rotate_3d).isShown());
        assertFalse(dialog.findViewById(R.id.opened_container).isShown());
    }

    @Test
    public void aWonChallengeLeadsOnToTheChallengeScreenWithInputBack() throws Exception {
        start();
        // win(true) wins a challenge, and while its win screen shows, the presenter keeps input
        // locked.
        LuckyRewardDialog dialog = win(true);
        assertTrue(presenter.isInputLocked());
        // A challenge's win screen has no box: Continue closes it.
        dialog.findViewById(R.id.restart).performClick();
        assertFalse(dialog.isShowing());
        // Continue starts ChallengeActivity and unlocks input again.
        assertEquals(ChallengeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertFalse(presenter.isInputLocked());
    }

    @Test
    public void withoutAVideoTheBoxSaysSo() throws Exception {
        LuckyRewardDialog dialog = winGame();
        // One recorded play makes the box need a video, and clearing every module's ad leaves none
        // ready.
        presenter.getDataManager().getGameDataStore().addLuckyPlayTimes();
        for (int module : AdIdTable.ids) {
            AdManager.getInstance().clear(module);
        }
        dialog.findViewById(R.id.restart).performClick();
        View cover = dialog.findViewById(R.id.cover_box);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The active network is removed to reach the offline toast; the original info is kept so
        // it can be restored.
        shadowOf(network).setActiveNetworkInfo(null);
        cover.performClick();
        assertEquals(dialog.getContext().getString(R.string.string_no_network_tips), ShadowToast.getTextOfLatestToast());

        // Online the box waits for the video, polling once a second, then gives up.
        shadowOf(network).setActiveNetworkInfo(online);
        cover.performClick();
        assertTrue(dialog.findViewById(R.id.rotate_3d).isShown());
        // Ten seconds of looper time is enough for the wait to give up: the wait view hides, the
        // failed-to-preload toast shows and the box stays shut.
        idle(10000);
        assertFalse(dialog.findViewById(R.id.rotate_3d).isShown());
        assertEquals(dialog.getContext().getString(R.string.string_failed_to_preload), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.findViewById(R.id.opened_container).isShown());
    }

    @Test
    public void aBoxClosedWhileWaitingForItsVideoStopsWaiting() throws Exception {
        LuckyRewardDialog dialog = winGame();
        presenter.getDataManager().getGameDataStore().addLuckyPlayTimes();
        for (int module : AdIdTable.ids) {
            AdManager.getInstance().clear(module);
        }
        dialog.findViewById(R.id.restart).performClick();
        dialog.findViewById(R.id.cover_box).performClick();
        assertTrue(dialog.findViewById(R.id.rotate_3d).isShown());
        // The toast count is taken before quit; an unchanged count after 10 s shows the wait
        // stopped when the box closed.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.quit).performClick();
        idle(10000);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // ---------------------------------------------------------------- helpers

    /** The wand cursor (a ParticleImage on the board) is shown and moving. */
    private boolean wandCursorFlies() {
        // Starts the search at the root of the main screen's stage, reached by casting the
        // launcher's application listener to GameApp.
        return flying(((GameApp) launcher.getApplicationListener()).getMainScreen().getStage().getRoot());
    }

    private static boolean flying(Actor actor) {
        // A depth-first walk of the scene2d actor tree that returns true at the first
        // ParticleImage that is visible and has actions; actors that are not Groups end their
        // branch.
        if (actor instanceof ParticleImage && actor.isVisible() && actor.hasActions()) {
            return true;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                if (flying(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(LuckyRewardDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitUntil(BooleanSupplier condition) {
        // 625 steps of 16 ms give the 10 s limit, and the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 625 && !condition.getAsBoolean(); i++) {
            idle(16);
        }
        assertTrue(condition.getAsBoolean());
    }
}
