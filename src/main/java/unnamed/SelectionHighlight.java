/*
 * Finds a possible move on the board and shows it as a frame of the moving cards sliding from
 * where they lie to where they would go. findTarget caches its result in state, selectedTile and
 * targetX/targetY, and isAvailable and isPending reuse that cache until clearSelection puts state
 * back to 0. tick runs the automatic hint: with autohint on it adds up time, and once the hold
 * time is passed startAnimation plays the move and keeps active set until ResetRunnable calls
 * stopAnimation. FadeOutEnd and ResetRunnable are the end callbacks of the two kinds of move
 * action.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public class SelectionHighlight extends BaseInputListener {

    /**
     * Where the hint move ends; only findTarget writes it, and it is left unchanged when nothing
     * is found.
     */
    private float targetX;
    private float targetY;

    /**
     * Hidden, untouchable frame actor reused for every hint; its frames are rebuilt from card
     * regions each time it is shown.
     */
    BackgroundFrameActor highlight;
    private ArrayList<Card> selectedTiles = new ArrayList<>();

    /**
     * 0 means not searched since the last clearSelection, 1 means a move was found, 2 means none
     * was found; only state 0 starts a new findTarget.
     */
    private int state = 0;
    /**
     * Card the hint starts from; it is non-null exactly while state is 1.
     */
    private Card selectedTile;
    /**
     * Seconds since the last reset; tick counts them only while no automatic hint is playing.
     */
    private float elapsed = 0;

    /**
     * True from startAnimation until stopAnimation; while it is set, tick does not count time.
     */
    private boolean active = false;
    /**
     * Delay before an automatic hint; computeHoldTime settles it to one of the values it allows.
     */
    private float holdTime = 10.0f;

    public SelectionHighlight(GameScreen screen) {
        super(screen);
        setupHighlight();
    }

    private void setupHighlight() {
        TextureRegion texture = screen.getApp().getThemeManager().getHintHighlight();
        // Borders of 55 on each side keep the texture's corners unstretched while the middle
        // scales to the frame's size.
        NinePatch frame = new NinePatch(texture, 55,55, 55, 55);
        this.highlight = new BackgroundFrameActor();
        this.highlight.setBackground(frame);
        this.highlight.setVisible(false);
        // With touch disabled, input passes through the frame to the cards under it.
        this.highlight.setTouchable(Touchable.disabled);
        screen.addActor(highlight);
    }

    /**
     * Looks for a place for the cards, judged by the first card: a single card is tried on area 2
     * (the foundations in findTarget) and then area 3, a longer run only on area 3. An empty list
     * throws from get(0), and null comes back when neither area matches.
     */
    public Card pickTile(ArrayList<Card> cards) {
        Card matchedCard = null;
        Card tile = cards.get(0);
        if (cards.size() == 1) {
            matchedCard = getArea(2).findMatch(tile);
        }
        if (matchedCard == null) {
            matchedCard = getArea(3).findMatch(tile);
        }
        return matchedCard;
    }

    /**
     * Fast hide sets a hold of 2, which computeHoldTime maps to 1 second for the first automatic
     * hint and extendHold then raises to 3; otherwise every hint waits 10 seconds.
     */
    public void setFastHide(boolean fastHide) {
        if (fastHide) {
            this.holdTime = 2.0f;
        } else {
            this.holdTime = 10.0f;
        }
    }

    /**
     * Searches only when state is 0, then shows the cached move with showAt and returns true, or
     * returns false when no move exists. It leaves active unset, so tick keeps counting while this
     * hint plays.
     */
    public boolean isAvailable() {
        boolean available = true;
        if (state == 0) {
            findTarget();
        }
        if (state == 2) {
            available = false;
        } else {
            showAt(selectedTile, targetX, targetY);
        }
        return available;
    }

    /**
     * True only when the game is not finished and the search, run if state is 0, found no move.
     */
    public boolean isPending() {
        boolean pending = false;
        if (!game.isFinished()) {
            if (state == 0) {
                findTarget();
            }
            if (state == 2) {
                pending = true;
            }
        }
        return pending;
    }

    // Searches for a possible move, stores where it leads and returns the card to move, or null if there is none.
    private Card findTarget() {
        Card matchedCard = null;
        Card tile = null;
        TableauLayout columnLayout = (TableauLayout) getArea(3);
        MeldArea foundations = (MeldArea) getArea(2);
        PageStack pages = (PageStack) getArea(4);
        SwitchPanel switchLayout = (SwitchPanel) getArea(1);
        // Each column's top card is tried against the foundations first, then its first open card
        // against the other columns; the first hit leaves the loop with both tile and matchedCard
        // set.
        for (int i = 0; i < columnLayout.getMaxCount(); i++) {
            tile = columnLayout.getTopCard(i);
            if (tile != null) {
                matchedCard = foundations.findMatch(tile);
                if (matchedCard != null) {
                    targetX = matchedCard.getX();
                    targetY = matchedCard.getY();
                    break;
                }
            }
            // This is checked even when the top card had no foundation match, so each column gets
            // both kinds of move tried in one pass.
            tile = columnLayout.getFirstOpenCard(i);
            // An open King is only tried when it does not already lie on its column's base.
            if (tile != null && (tile.getRank() != 13 || tile.getSlot() > 1)) {
                matchedCard = columnLayout.findMatch(tile);
                if (matchedCard != null) {
                    targetX = columnLayout.getOffsetX(matchedCard.getColumn());
                    targetY = columnLayout.getNextY(matchedCard.getColumn());
                    break;
                }
            }
        }
        // A break leaves both set, so this branch runs only when no column yields a move, or when
        // there are no columns.
        if (tile == null || matchedCard == null) {
            // Next comes the top card of area 4: the foundations first, then a column, with the
            // target worked out the same way as above.
            tile = pages.getTopCard(0);
            if (tile != null) {
                matchedCard = foundations.findMatch(tile);
                if (matchedCard != null) {
                    targetX = matchedCard.getX();
                    targetY = matchedCard.getY();
                } else {
                    matchedCard = columnLayout.findMatch(tile);
                    if (matchedCard != null) {
                        targetX = columnLayout.getOffsetX(matchedCard.getColumn());
                        targetY = columnLayout.getNextY(matchedCard.getColumn());
                    }
                }
            }
            if (tile == null || matchedCard == null) {
                // Then the cards of area 1 are walked down from the top in steps of the draw
                // count; an index below zero is clamped to card 0 and ends the walk. Example: 7
                // cards with a draw count of 3 give indexes 4 and 1, then card 0.
                ArrayList<Card> panelCards = switchLayout.getCardList(0);
                int slotCount = switchLayout.getDrawCount();
                int size = 0;
                if (panelCards != null) {
                    size = panelCards.size();
                }
                int index = size;
                while (size > 0) {
                    index -= slotCount;
                    if (index >= 0) {
                        tile = switchLayout.getCard(0, index);
                    } else {
                        tile = switchLayout.getCard(0, 0);
                    }
                    matchedCard = foundations.findMatch(tile);
                    if (matchedCard != null) {
                        break;
                    }
                    matchedCard = columnLayout.findMatch(tile);
                    if (matchedCard != null || index <= 0) {
                        break;
                    }
                }
                // A match here is not shown directly: the hint moves the top card of area 1 to
                // area 4's position or, when area 1 has no top card, moves its panel to its own
                // position.
                if (tile != null && matchedCard != null) {
                    tile = switchLayout.getTopCard(0);
                    if (tile == null) {
                        tile = switchLayout.getPanel();
                        targetX = switchLayout.getPosX();
                        targetY = switchLayout.getPosY();
                    } else {
                        targetX = pages.getPosX();
                        targetY = pages.getCardY(0);
                    }
                } else if (game.canRedeal()) {
                    ArrayList<Card> pageCards = pages.getCardList(0);
                    int pageSize = 0;
                    if (pageCards != null) {
                        pageSize = pageCards.size();
                    }
                    if (pageSize > 0) {
                        index = -1;
                        while (pageSize > 0) {
                            index += slotCount;
                            if (index < pageSize) {
                                tile = pages.getCard(0, index);
                            } else {
                                tile = pages.getTopCard(0);
                            }
                            matchedCard = foundations.findMatch(tile);
                            if (matchedCard != null) {
                                break;
                            }
                            matchedCard = columnLayout.findMatch(tile);
                            if (matchedCard != null || index >= pageSize - 1) {
                                break;
                            }
                        }
                        // The target is chosen the same way as for a match in area 1.
                        if (tile != null && matchedCard != null) {
                            tile = switchLayout.getTopCard(0);
                            if (tile == null) {
                                tile = switchLayout.getPanel();
                                targetX = switchLayout.getPosX();
                                targetY = switchLayout.getPosY();
                            } else {
                                targetX = pages.getPosX();
                                targetY = pages.getCardY(0);
                            }
                        } else {
                            // Still no match: only when area 4's count is not a multiple of the
                            // draw count, area 1 is walked again with its start shifted up by the
                            // remainder. Example: 5 cards in area 4, a draw count of 3 and 4 cards
                            // in area 1 give indexes 3 and then 0.
                            int left = pageSize%slotCount;
                            if (pageSize%slotCount != 0) {
                                panelCards = switchLayout.getCardList(0);
                                size = 0;
                                if (panelCards != null) {
                                    size = panelCards.size();
                                }
                                index = size + left;
                                while (size > 0) {
                                    index -= slotCount;
                                    if (index >= 0) {
                                        tile = switchLayout.getCard(0, index);
                                    } else {
                                        tile = switchLayout.getCard(0, 0);
                                    }
                                    matchedCard = foundations.findMatch(tile);
                                    if (matchedCard != null) {
                                        break;
                                    }
                                    matchedCard = columnLayout.findMatch(tile);
                                    if (matchedCard != null || index <= 0) {
                                        break;
                                    }
                                }
                                // This hint always targets area 4's position; if area 1 has no top
                                // card, tile becomes null and the search ends in state 2.
                                if (tile != null && matchedCard != null) {
                                    tile = switchLayout.getTopCard(0);
                                    targetX = pages.getPosX();
                                    targetY = pages.getCardY(0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The tile kept is the card the hint starts from; in the area 1 and redeal cases it is not
        // the card that matched.
        if (tile != null && matchedCard != null) {
            this.setState(1);
            selectedTile = tile;
        } else {
            this.setState(2);
            selectedTile = null;
        }
        return selectedTile;
    }

    /**
     * Builds the frame from the tile alone for group 1, otherwise from screen.getCardsOf(tile),
     * and slides it from the tile to (x, y). Both points are shifted by the same 55*0.6 offset, so
     * the frame keeps its place relative to the card.
     */
    private void showAt(Card tile, float x, float y) {
        ArrayList<Card> cards;
        if (tile.getGroup() == 1) {
            cards = new ArrayList<Card>();
            cards.add(tile);
        } else {
            cards = screen.getCardsOf(tile);
        }
        highlight.clearFrames();
        // One frame a card: the frame carries the card and the cards above it.
        for (int i = 0; i < cards.size(); i++) {
            highlight.addFrame(cards.get(i).getRegion());
        }
        // Raised above the cards so the frame is drawn on top of them.
        screen.bringToFront(highlight);
        highlight.setPosition(tile.getX()-55*0.6f, tile.getY()-55*0.6f);
        highlight.setVisible(true);
        highlight.addAction(getActorGroup().createHintMoveAction(highlight, x-55*0.6f, y-55*0.6f,
                new FadeOutEnd(this, tile)));
    }

    private void setState(int state) {
        this.state = state;
    }

    public void cancel() {
        clearSelection();
    }

    /**
     * Restarts the auto-hint count and cuts short a playing automatic hint.
     */
    public void resetTimer() {
        this.elapsed = 0f;
        if (active) {
            stopAnimation();
        }
    }

    /**
     * Going back to state 0 makes the next isAvailable, isPending or automatic hint search the
     * board again; any hint in progress is stopped too.
     */
    public void clearSelection() {
        this.setState(0);
        resetTimer();
        highlight.setVisible(false);
        highlight.clearActions();
        this.selectedTile = null;
    }

    /**
     * The auto-hint clock runs only with the autohint setting on and no hint active. Example with
     * fast hide: once elapsed passes 1 second a hint plays and the hold becomes 3, so later hints
     * wait 3 seconds.
     */
    public void tick(float deltaTime) {
        if (getSettingManager().getAutohint() && !active) {
            this.elapsed += deltaTime;
            if (this.elapsed > computeHoldTime()) {
                startAnimation();
                extendHold();
            }
        }
    }

    /**
     * Settles holdTime on each call: below 3 it becomes 1, exactly 3 it stays, and any other value
     * becomes 10.
     */
    private float computeHoldTime() {
        if (holdTime < 3) {
            this.holdTime = 1.0f;
        } else if (holdTime == 3) {
            this.holdTime = 3.0f;
        } else {
            this.holdTime = 10.0f;
        }
        return this.holdTime;
    }

    /**
     * Only a hold of 1 is raised, so the short first delay of fast hide is used once after each
     * setFastHide(true).
     */
    private void extendHold() {
        if (holdTime == 1) {
            this.holdTime = 3.0f;
        }
    }

    /**
     * Ends the automatic hint: clears the active flag, hides the frame and drops its move action.
     * resetTimer and ResetRunnable call it.
     */
    final void stopAnimation() {
        active = false;
        highlight.setVisible(false);
        highlight.clearActions();
        highlight.clearActions();
    }

    /**
     * resetTimer runs first, so a playing hint is stopped and elapsed starts again from 0 before
     * active is set. When state is 2 nothing is shown, yet active stays true until resetTimer or
     * clearSelection calls stopAnimation, and tick does not count in the meantime.
     */
    private void startAnimation() {
        resetTimer();
        active = true;
        if (state == 0) {
            findTarget();
        }
        if (state != 2) {
            ArrayList<Card> cards;
            if (selectedTile.getGroup() == 1) {
                cards = new ArrayList<Card>();
                cards.add(selectedTile);
            } else {
                cards = screen.getCardsOf(selectedTile);
            }
            highlight.clearFrames();
            // A null or empty list leaves the frames cleared and the highlight not shown.
            if (cards != null && !cards.isEmpty()) {
                for (int i = 0; i < cards.size(); i++) {
                    highlight.addFrame(cards.get(i).getRegion());
                }
                screen.bringToFront(highlight);
                highlight.setPosition(selectedTile.getX()-55*0.6f, selectedTile.getY()-55*0.6f);
                highlight.setVisible(true);
                highlight.addAction(getActorGroup().createHintMoveAction(highlight,
                        targetX-55*0.6f, targetY -55*0.6f, new ResetRunnable(this)));
            }
        }
    }

}
