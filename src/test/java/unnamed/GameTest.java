/*
 * Drives the solitaire game end to end on Robolectric at 360x640 dp, xhdpi. start() builds
 * AndroidLauncher, opens HostDisplay at the game view's size and draws frames until the screen
 * holds a dealt GameState; every test then works on that live board. deal() and dealTops() build a
 * chosen card order and hand it back through onStateChanged. tap() and drag() turn world
 * coordinates into MotionEvents on the libGDX view. frames() draws frames, sleeping between them
 * when animations need time to pass. Board areas are numbered 1 for the stock, 2 for the
 * foundations, 3 for the tableau and 4 for the waste.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;

import display.HostDisplay;
import display.ShadowGLES20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The card game, started as Android starts it: AndroidLauncher hands GameApp to libGDX's backend
 * and the display stand-in draws its frames. Touches are MotionEvents on the game's view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GameTest {
    /**
     * Set in start() before each test. screen and board are taken from the stage's key panel
     * controller, so every helper acts on the game that is drawn.
     */
    private AndroidLauncher launcher;
    private View view;
    private GameApp app;
    private GameScreen screen;
    private Board board;

    @Before
    public void start() throws Exception {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        view = ((AndroidGraphics) launcher.getGraphics()).getView();
        HostDisplay.open(launcher, view.getWidth(), view.getHeight());
        app = (GameApp) launcher.getApplicationListener();
        screen = app.getMainScreen().getStage().getKeyPanel().getController();
        board = screen.getGame();
        // The host deals its record a few seconds after the game is created (on a first start,
        // once its intro dialogs are closed).
        for (int i = 0; i < 100 && screen.getState() == null; i++) {
            // Each pass draws one frame and advances the main looper by 100 ms, so 100 passes
            // allow about 10 s of looper time for the delayed deal.
            HostDisplay.frame(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The loop walks a copy, so dismissing a dialog cannot change the list while it is
            // being walked.
            for (Dialog intro : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (intro.isShowing()) {
                    intro.dismiss();
                }
            }
        }
        // Two more frames with no sleep let the fresh deal reach the board before any test reads
        // it.
        frames(2, 0);
    }

    @Test
    public void startUpDealsTheRecordAndRestartDealsItAgain() throws Exception {
        GameState record = screen.getState();
        assertNotNull(record);
        assertEquals(52, record.cardIds.length);
        // 52 cards minus the 28 dealt to the tableau leaves 24 in the stock.
        assertEquals(24, board.getArea(1).getCardList(0).size());
        for (Card card : board.getArea(1).getCardList(0)) {
            assertFalse(card.isFaceUp());
        }
        List<String> deal = new ArrayList<>();
        for (int column = 0; column < 7; column++) {
            List<Card> pile = board.getArea(3).getCardList(column);
            // Column c's list has c + 2 entries, and the checks start at index 1, so index 0 is
            // never checked. Column 6, for example, has 8 entries: 1 to 6 face down and 7 face up.
            assertEquals(column + 2, pile.size());
            for (int slot = 1; slot < pile.size(); slot++) {
                assertEquals(slot == pile.size() - 1, pile.get(slot).isFaceUp());
            }
            deal.add(pile.toString());
        }
        int[] ids = record.cardIds.clone();

        // One card leaves the tableau; the record is then handed back in mode 3, the mode deal()
        // also uses. The ids, the columns and an empty waste must all match the first deal.
        moveToWaste(board.getArea(3).getTopCard(6));
        record.setMode(3);
        app.onStateChanged(record);
        frames(2, 0);
        assertTrue(Arrays.equals(ids, record.cardIds));
        for (int column = 0; column < 7; column++) {
            assertEquals(deal.get(column), board.getArea(3).getCardList(column).toString());
        }
        assertTrue(board.getArea(4).getCardList(0).isEmpty());
    }

    @Test
    public void stockDealsThreeAndVegasLimitsItsPasses() throws Exception {
        GameState record = screen.getState();
        record.setMode(2);
        record.setThreeMode(true);
        record.setVegas(true);
        // Draw-three with Vegas scoring, applied by handing the edited record back to the app.
        app.onStateChanged(record);
        frames(2, 0);
        Card top = board.getArea(1).getTopCard(0);
        tap(top);
        PageStack waste = (PageStack) board.getArea(4);
        assertEquals(3, waste.getCardList(0).size());
        // The stock's top card lands at index 0 of the waste, and two more follow it. Only the
        // last page accepts touches, and it lies to the right of the first.
        assertSame(top, waste.getCardList(0).get(0));
        Card[] pages = waste.getPages();
        assertEquals(Touchable.disabled, pages[0].getTouchable());
        assertEquals(Touchable.enabled, pages[2].getTouchable());
        assertTrue(pages[2].getX() > pages[0].getX());
        assertTrue(label(0).endsWith(":$"));
        assertEquals("-52", label(1));
        // label() skips the panel's first child, so 0 is the name, 1 the score and 4 the move
        // count, which is 1 after a single draw.
        assertEquals("1", label(4));

        // Three passes through the stock: two turn-overs, then the empty stock stays empty.
        SwitchPanel stock = (SwitchPanel) board.getArea(1);
        // There are 24 cards and 3 per draw, so one pass takes 8 draws. Three passes take 24 draws
        // plus 2 turn-overs, 26 touches in all. The remaining touches of the 30 land on an empty
        // stock and must change nothing.
        int turnOvers = 0;
        for (int i = 0; i < 30; i++) {
            // An empty stock has no top card, so its panel is touched instead.
            Card card = stock.getCardList(0).isEmpty() ? stock.getPanel() : stock.getTopCard(0);
            boolean empty = stock.getCardList(0).isEmpty();
            screen.getClickHandler().handleTouch(card);
            // The waste turns over once its cards have flown to the stock.
            for (int k = 0; empty && k < 100 && screen.isAnimating(); k++) {
                // The loop waits at most 100 frames of 20 ms for the turn-over animation to end
                // before it checks the stock.
                frames(1, 20);
            }
            if (empty && !stock.getCardList(0).isEmpty()) {
                // A touch on the empty stock that refills it counts as one turn-over.
                turnOvers++;
            }
        }
        assertEquals(2, turnOvers);
        assertTrue(stock.getCardList(0).isEmpty());
        assertEquals(24, waste.getCardList(0).size());
    }

    @Test
    public void dropsFollowTheRules() throws Exception {
        dealTops();
        BaseArea tableau = board.getArea(3);
        MeldArea foundations = (MeldArea) board.getArea(2);
        Card ace = tableau.getTopCard(0);
        tap(ace);
        assertEquals(2, ace.getGroup());
        // The foundation's list holds 2 entries after one ace, so like the tableau it keeps an
        // entry ahead of its cards.
        assertEquals(2, foundations.getCardList(ace.getColumn()).size());

        // Foundations: the 2 of hearts onto its ace; the 4 of clubs on an empty foundation goes back.
        Card two = tableau.getTopCard(6);
        drag(two, ace);
        assertEquals(2, two.getGroup());
        Card fourClubs = tableau.getTopCard(3);
        float x = fourClubs.getX(), y = fourClubs.getY();
        // The target foundation is the one after the ace's, wrapping from 3 to 0, so it is always
        // a different foundation from the ace's. The four is refused, so it stays in group 3 and
        // returns to its own x and y.
        drag(fourClubs, foundations.getTopCard((ace.getColumn() + 1) % 4));
        assertEquals(3, fourClubs.getGroup());
        assertEquals(x, fourClubs.getX(), 0.5f);
        assertEquals(y, fourClubs.getY(), 0.5f);

        // Tableau: red 4 onto black 5; black 4 onto red 4 goes back; a king onto the empty column.
        Card fourHearts = tableau.getTopCard(2), fiveSpades = tableau.getTopCard(1);
        drag(fourHearts, fiveSpades);
        assertSame(fourHearts, tableau.getTopCard(1));
        // The move uncovers the card under the 4 in column 2, and that card is turned face up.
        assertTrue(tableau.getTopCard(2).isFaceUp());
        drag(fourClubs, fourHearts);
        assertSame(fourClubs, tableau.getTopCard(3));
        assertEquals(y, fourClubs.getY(), 0.5f);
        Card king = tableau.getTopCard(4);
        // Column 0 is empty once the ace has gone, so whatever getTopCard(0) now returns becomes
        // the drop point for the king.
        drag(king, tableau.getTopCard(0));
        assertEquals(0, king.getColumn());
        assertEquals(3, king.getGroup());
    }

    @Test
    public void undoTakesARunBackAndTurnsItsCardDown() throws Exception {
        dealTops();
        BaseArea tableau = board.getArea(3);
        Card fourHearts = tableau.getTopCard(2), fiveSpades = tableau.getTopCard(1);
        drag(fourHearts, fiveSpades);
        float x = fiveSpades.getX(), y5 = fiveSpades.getY(), y4 = fourHearts.getY();
        // Index 1 of column 1 is the face-down card directly under the 5, since index 0 is the
        // column's leading entry.
        Card under = tableau.getCard(1, 1);
        // The 5 carries the 4 on top of it, so the two move to column 5 together as one run.
        drag(fiveSpades, tableau.getTopCard(5));
        assertEquals(5, fiveSpades.getColumn());
        assertSame(fourHearts, tableau.getTopCard(5));
        assertTrue(under.isFaceUp());

        launcher.findViewById(R.id.hint_group_undo).performClick();
        frames(20, 20);
        // Undo must restore all three: the order under, 5, 4 in column 1, the buried card face
        // down again, and each card's old x and y. Column 5 goes back to its dealt 7 entries.
        assertEquals(Arrays.asList(under, fiveSpades, fourHearts), tableau.getCardList(1).subList(1, 4));
        assertFalse(under.isFaceUp());
        assertEquals(x, fiveSpades.getX(), 0.5f);
        assertEquals(y5, fiveSpades.getY(), 0.5f);
        assertEquals(y4, fourHearts.getY(), 0.5f);
        assertEquals(7, tableau.getCardList(5).size());
    }

    @Test
    public void anUndoIsCountedAsAnUndo() throws Exception {
        GameState record = screen.getState();
        int undos = record.undoCount, wands = record.useMagicWandCount;
        tap(board.getArea(1).getTopCard(0));
        launcher.findViewById(R.id.hint_group_undo).performClick();
        frames(20, 20);
        // A plain undo adds exactly 1 to undoCount and leaves the wand-use count unchanged.
        assertEquals(undos + 1, record.undoCount);
        assertEquals(wands, record.useMagicWandCount);
    }

    @Test
    public void theStockShowsItsTurnOverPanelAgainOnceItsEmptiedWasteTakesACard() throws Exception {
        SwitchPanel stock = (SwitchPanel) board.getArea(1);
        BaseArea waste = board.getArea(4);
        // The stock goes to the waste and on to the first column: nothing is left to turn over.
        screen.moveCards(new ArrayList<>(stock.getCardList(0)), Card.createPosition(4, 0, 0), null, false);
        screen.moveCards(new ArrayList<>(waste.getCardList(0)), Card.createPosition(3, 0, 0), null, false);
        frames(20, 20);
        assertFalse(stock.getPanel().isVisible());
        moveToWaste(board.getArea(3).getTopCard(0));
        // A single card back in the waste makes the stock's panel show again.
        assertTrue(stock.getPanel().isVisible());
    }

    @Test
    public void redoPutsBackWhatUndoTookBackUntilANewMove() throws Exception {
        dealTops();
        BaseArea tableau = board.getArea(3);
        ViewGroup redo = launcher.findViewById(R.id.hint_group_redo);
        View undo = launcher.findViewById(R.id.hint_group_undo);
        assertEquals("Redo", ((TextView) redo.getChildAt(0)).getText().toString());
        String dealt = piles();
        tap(board.getArea(1).getTopCard(0));
        String one = piles();
        drag(tableau.getTopCard(2), tableau.getTopCard(1));
        String two = piles();
        // The clicks are undo, undo, redo, redo, redo. The states expected are one move, the deal,
        // one move, two moves, and two moves again, since the last redo has nothing left to
        // replay.
        String[] expected = {one, dealt, one, two, two};
        View[] clicks = {undo, undo, redo, redo, redo};
        for (int i = 0; i < clicks.length; i++) {
            clicks[i].performClick();
            frames(20, 20);
            assertEquals("click " + i, expected[i], piles());
        }

        undo.performClick();
        frames(20, 20);
        // A new move after an undo makes the next redo do nothing, so the board stays as this move
        // left it.
        tap(tableau.getTopCard(0));
        String moved = piles();
        redo.performClick();
        frames(20, 20);
        assertEquals(moved, piles());
    }

    @Test
    public void hintButtonFramesALegalMove() throws Exception {
        dealTops();
        Card ace = board.getArea(3).getTopCard(0);
        launcher.findViewById(R.id.btn_hint).performClick();
        frames(2, 0);
        SelectionHighlight hint = screen.getSelectionHighlight();
        assertTrue(hint.highlight.isVisible());
        // The frame flies from the ace to the foundation that takes it.
        MoveToAction fly = (MoveToAction) ((SequenceAction) hint.highlight.getActions().first()).getActions().first();
        Card home = board.getArea(2).findMatch(ace);
        assertNotNull(home);
        assertEquals(2, home.getGroup());
        assertEquals(home.getX() - 33, fly.getX(), 0.5f);
        assertEquals(home.getY() - 33, fly.getY(), 0.5f);
        tap(ace);
        // Tapping the ace then sends it to the same foundation the hint pointed at.
        assertEquals(home.getX(), ace.getX(), 0.5f);
    }

    @Test
    public void idleHintFramesAMove() throws Exception {
        dealTops();
        SelectionHighlight hint = screen.getSelectionHighlight();
        assertFalse(hint.highlight.isVisible());
        // Ten seconds without a touch: the frame flies from a movable card to where it can go.
        for (int i = 0; i < 400 && !hint.highlight.isVisible(); i++) {
            frames(1, 34);
        }
        assertTrue(hint.highlight.isVisible());
        assertTrue(hint.highlight.getWidth() > 0);
        assertTrue(hint.highlight.hasActions());
    }

    @Test
    public void wandMovesACardToItsFoundation() throws Exception {
        dealTops();
        Card ace = board.getArea(3).getTopCard(0);
        // The app must accept this touch; 60 frames of 34 ms then give the wand's move time to end
        // with the ace in its foundation column and the screen no longer busy.
        assertTrue(app.handleTouchDown(100, 1200, 90, 90));
        frames(60, 34);
        assertEquals(2, ace.getGroup());
        assertEquals(board.getArea(2).getOffsetX(ace.getColumn()), ace.getX(), 0.5f);
        assertFalse(screen.isBusy());
    }

    @Test
    public void wonGameCollectsItsCardsPlaysFireworksAndReportsTheWin() throws Exception {
        dealTops();
        // Everything but the kings is home; three kings wait in the waste, one on the tableau.
        Card[] cards = screen.getCards();
        for (int rank = 1; rank <= 13; rank++) {
            for (int suit = 0; suit < 4; suit++) {
                // screen.getCards() is indexed as (rank - 1) * 4 + suit. cards[49] is therefore
                // rank 13 with suit 1, the king of diamonds, which dealTops() puts on top of
                // column 4.
                Card card = cards[(rank - 1) * 4 + suit];
                if (rank < 13) {
                    move(card, Card.createPosition(2, suit, 0));
                } else if (suit != 1) {
                    moveToWaste(card);
                }
            }
        }
        BaseArea tableau = board.getArea(3);
        for (int column = 0; column < 7; column++) {
            // Apart from the king's column, each column must now be down to its single leading
            // entry.
            if (tableau.getTopCard(column) != cards[49]) {
                assertEquals(tableau.getCardList(column).toString(), 1, tableau.getCardList(column).size());
            }
        }
        frames(20, 20);
        // Textures are counted before the winning tap so the count after the fireworks can be
        // compared with it.
        int textures = Texture.getNumManagedTextures();
        tap(cards[49]);
        // 260 frames of 34 ms, about 8.8 s, cover collecting the cards, the fireworks and the win
        // dialog.
        frames(260, 34);
        // Each firework's images are released when it ends.
        assertEquals(textures, Texture.getNumManagedTextures());
        assertTrue(board.isFinished());
        assertTrue(screen.getState().isFinished);
        assertTrue(board.getArea(4).getCardList(0).isEmpty());
        // The deal screen's dialog must exist but stay hidden, and the latest shown dialog must be
        // a LuckyRewardDialog.
        assertNotNull(screen.getDealScreen().dialog);
        assertFalse(screen.getDealScreen().dialog.isVisible());
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(win instanceof LuckyRewardDialog);
        assertTrue(win.isShowing());
    }

    @Test
    public void aStuckDealOffersTheDeadEndPrompt() throws Exception {
        // Twos and sevens on top, aces to sixes face down, eights to kings in the stock: no move.
        deal(id(2, 'a'), id(2, 'b'), id(2, 'c'), id(2, 'd'), id(7, 'a'), id(7, 'b'), id(7, 'c'));
        // One draw from the stock is enough for the game to find that no move is left.
        tap(board.getArea(1).getTopCard(0));
        frames(3, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ActionDialog);
        assertTrue(prompt.isShowing());
        // The dead-end prompt shows the exit row; the back-key prompt in LauncherStartTest hides
        // it.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.exit_prompt_row).getVisibility());
    }

    @Test
    public void themeAndMusicFollowTheSettings() throws Exception {
        DataManager.getInstance().getThemeManager().applyItem("leopard", 2);
        DataManager.getInstance().getThemeManager().applyItem("finding_nemo", 3);
        frames(3, 0);
        Card card = screen.getCards()[0];
        // A texture's toString is its file path, so the checks read which image files the theme
        // manager applied.
        assertEquals("back/cardback_leopard.png", card.backRegion.getTexture().toString());
        assertEquals("tex/finding_nemo.png", card.getFaceRegion().getTexture().toString());

        boolean music = DataManager.getInstance().getSettingsManager().isMusicOn();
        assertEquals(music, app.getAssets().getMusic("sound/music.ogg").isPlaying());
        DataManager.getInstance().getSettingsManager().setSetting("key_setting_music", !music);
        frames(3, 0);
        assertEquals(!music, app.getAssets().getMusic("sound/music.ogg").isPlaying());
        // The music setting is put back so later tests start with the value they expect.
        DataManager.getInstance().getSettingsManager().setSetting("key_setting_music", music);
    }

    @Test
    public void aCardFaceThatFailsToLoadLeavesTheFacesAsTheyWere() throws Exception {
        Card card = screen.getCards()[0];
        boolean flipped = card.getFaceRegion().isFlipY();
        ResourceInfo missing = new ResourceInfo();
        missing.type = "cardface";
        missing.fileName = "missing.atlas";
        // Loading a face from a file that does not exist must leave the current faces, including
        // their flipY, untouched.
        app.onSettingsChange("key_setting_cardface", missing);
        frames(2, 0);
        assertEquals(flipped, card.getFaceRegion().isFlipY());
    }

    @Test
    public void foundationSparklePlaysOutAndIsDropped() throws Exception {
        FoundationParticleActor sparkle = new FoundationParticleActor();
        app.getMainScreen().getStage().addActor(sparkle);
        sparkle.spawn(100, 100);
        frames(1, 0);
        // One spawn gives one active entry; after 40 frames of 34 ms, about 1.4 s, the list must
        // be empty again.
        assertEquals(1, sparkle.activeEntries.size());
        frames(40, 34);
        assertTrue(sparkle.activeEntries.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static int id(int rank, char suit) {
        // The suit letter is an offset from 'a', so id(1, 'd') is 3 and id(13, 'b') is 49.
        return (rank - 1) * 4 + (suit - 'a');
    }

    /**
     * Column tops: A♥ | 5♠ | 4♥ | 4♣ | K♦ | 6♦ | 2♥ (a = clubs, b = diamonds, c = spades, d =
     * hearts); the other cards in order below them and in the stock. Handed over as a restart
     * record, so the deal follows its ids.
     */
    private void dealTops() throws Exception {
        deal(id(1, 'd'), id(5, 'c'), id(4, 'd'), id(4, 'a'), id(13, 'b'), id(6, 'b'), id(2, 'd'));
    }

    private void deal(int... tops) throws Exception {
        // rest holds the 45 ids that are not tops, in ascending order, assuming tops holds 7
        // different ids.
        List<Integer> rest = new ArrayList<>();
        for (int i = 0; i < 52; i++) {
            rest.add(i);
        }
        for (int top : tops) {
            rest.remove(Integer.valueOf(top));
        }
        int[] ids = new int[52];
        int k = 0, r = 0;
        // The tableau is filled column by column. Column c takes c ids from rest and then tops[c],
        // so column 0 is just tops[0] and column 1 is rest[0], then tops[1]. The first 28 ids fill
        // the tableau.
        for (int column = 0; column < 7; column++) {
            for (int row = 0; row <= column; row++) {
                ids[k++] = row == column ? tops[column] : rest.get(r++);
            }
        }
        // The 24 ids left over become the stock in ascending order.
        while (k < 52) {
            ids[k++] = rest.get(r++);
        }
        GameState record = screen.getState();
        record.setMode(3);
        // The edited record replaces the deal in mode 3, and the app deals the given ids instead
        // of shuffling.
        record.cardIds = ids;
        app.onStateChanged(record);
        frames(2, 0);
    }

    private void move(Card card, Card.Position target) {
        ArrayList<Card> one = new ArrayList<>();
        one.add(card);
        // A copy of the card's current position goes with the move, so each move keeps its own
        // source position.
        screen.moveCards(one, target, card.getPosition().copy(), false);
    }

    private void moveToWaste(Card card) {
        move(card, Card.createPosition(4, 0, 0));
    }

    /** The status bar's labels: name, score, time, caption, moves. */
    private String label(int index) {
        for (Actor actor : app.getMainScreen().getStage().getActors()) {
            if (actor instanceof StatusPanel) {
                // Child 0 of the panel is skipped, so index 0 reads child 1. null is returned when
                // the stage has no StatusPanel.
                return ((Label) ((StatusPanel) actor).getChildren().get(index + 1)).getText().toString();
            }
        }
        return null;
    }

    /** Every pile, card by card, with its face and place. */
    private String piles() {
        StringBuilder piles = new StringBuilder();
        for (int area = 1; area <= 4; area++) {
            for (int list = 0; list < board.getArea(area).getMaxCount(); list++) {
                for (Card card : board.getArea(area).getCardList(list)) {
                    // Each card is written with ^ for face up or v for face down and its rounded x
                    // and y. Equal strings therefore mean the same cards, faces and places in
                    // every list of areas 1 to 4.
                    piles.append(card).append(card.isFaceUp() ? "^" : "v").append(Math.round(card.getX()))
                            .append(',').append(Math.round(card.getY())).append(' ');
                }
                piles.append('\n');
            }
        }
        return piles.toString();
    }

    private void frames(int count, long millis) throws Exception {
        for (int i = 0; i < count; i++) {
            if (millis > 0) {
                // Sleeping before a frame lets real time pass between frames for the game's timed
                // animations.
                Thread.sleep(millis);
            }
            HostDisplay.frame(launcher);
        }
    }

    private void touch(int action, float worldX, float worldY) throws Exception {
        // World coordinates are scaled by the view's width over 1080, so 1080 world units span the
        // view. In a 720-pixel-wide view, world x 540 becomes pixel 360; y gets the same scale.
        float scale = view.getWidth() / 1080f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, worldX * scale, worldY * scale, 0));
        frames(1, 0);
    }

    private void tap(Card card) throws Exception {
        // Spaces each tap at least 310 ms after the one before. The touch lands at the card's
        // horizontal middle, 20 units above its y.
        Thread.sleep(310);
        float x = card.getX() + card.getWidth() / 2, y = card.getY() + 20;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(20, 20);
    }

    /** Drags the card by its top edge onto the target card's top edge. */
    private void drag(Card card, Card target) throws Exception {
        Thread.sleep(310);
        float x1 = card.getX() + card.getWidth() / 2, y1 = card.getY() + 20;
        float x2 = target.getX() + target.getWidth() / 2, y2 = target.getY() + 60;
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Eight equal steps lead to the target, one frame each. From x 100 to x 500, for example,
        // each step moves 50 units.
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(20, 20);
    }
}
