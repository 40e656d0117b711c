/*
 * Finds a card that can be moved onto a melded card and points to it with a highlight image, and
 * separately plays a cursor animation between two screen points. handleTouch runs the search
 * through tryMoveCard unless a highlight is already showing. On a hit, the touch point is
 * converted to stage coordinates, the highlight is shown there and then animated to the chosen
 * card, and MoveFinishedCallback is handed both cards for when that animation ends. animateMove
 * shows the cursor at a start point and animates it to an end point, where CompleteRunnable hides
 * it again. setSelecting keeps the selecting flag and the highlight's visibility in step, and
 * endPoint is a scratch vector written by both paths.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class CardDragController extends BaseInputListener {

    public interface MoveCallback {
        void onComplete();
    }

    /**
     * Moved only by animateMove; it is hidden from creation until animateMove shows it, and hidden
     * again by CompleteRunnable or reset().
     */
    private ParticleImage cursor;
    /**
     * Visible exactly while selecting is true; package-visible, unlike cursor.
     */
    ParticleImage highlight;
    /**
     * Reused scratch vectors: coordinates are written into them and converted to stage coordinates
     * in place, so tryMoveCard and animateMove both overwrite endPoint.
     */
    private Vector2 startPoint;
    private Vector2 endPoint;

    private boolean selecting = false;

    public CardDragController(GameScreen screen) {
        super(screen);
        initViews();
    }

    private void initViews(){
        // the cursor's origin depends on the highlight, so it is created first
        initHighlight();
        initCursor();
    }

    private void initCursor() {
        cursor = new ParticleImage(screen.getApp().getThemeManager().getMagicWand());
        setCursorVisible(false);
        cursor.setPosition(0, 0);
        // The origin is taken from highlight, whose image comes from the same getMagicWand() call
        // as the cursor's.
        cursor.setOrigin(highlight.getWidth()/2, highlight.getHeight()/2);
        screen.addActor(cursor);
        startPoint = new Vector2(0, 0);
    }

    private void initHighlight() {
        highlight = new ParticleImage(screen.getApp().getThemeManager().getMagicWand());
        // Goes through setSelecting so the flag starts false and the highlight starts hidden
        // together.
        setSelecting(false);
        highlight.setPosition(0, 0);
        highlight.setOrigin(highlight.getWidth()/2, highlight.getHeight()/2);
        screen.addActor(highlight);
        endPoint = new Vector2(0, 0);
    }

    public boolean isSelecting() {
        return selecting;
    }

    /**
     * Hides both images and clears selecting so the next handleTouch can search again; actions
     * already added to them are not removed here.
     */
    public void reset() {
        setSelecting(false);
        setCursorVisible(false);
    }

    public int handleTouch(int screenX, int screenY, int width, int height){
        // While a highlight is shown, the || short-circuits and no new search runs. Otherwise
        // tryMoveCard searches and may start a highlight; its result is not used and 0 is returned
        // either way.
        if(selecting || tryMoveCard(screenX, screenY)){

        }
        return 0;
    }

    /**
     * Searches in four passes of falling priority for a card act that meldArea.canMeld accepts
     * against a melded card tgt: face-up group 3 cards, then group 1 cards, then group 4 cards,
     * then group 3 cards that are their column's top card in area 3. In each pass melded cards are
     * the outer loop, so the first melded card in sortedCards() order with any match wins. For
     * example, if melded card 0 has no match but melded card 1 matches screen cards 5 and 7, act
     * is card 5.
     */
    private boolean tryMoveCard(float x, float y) {
        boolean result = false;
        MeldArea meldArea = (MeldArea) getArea(2);
        PageStack pageStack = (PageStack) getArea(4);
        Card[] meldedCards = meldArea.sortedCards();

        Card act = null;
        Card tgt = null;

        Card[] cards = screen.getCards();
        for (int i=0; i<meldedCards.length; i++) {
            for (int j=0; j<cards.length; j++) {
                if (cards[j].getGroup()==3 && cards[j].isFaceUp()
                        && meldArea.canMeld(cards[j], meldedCards[i])) {
                    act = cards[j];
                    tgt = meldedCards[i];
                    break;
                }
            }
            // The inner break only leaves the card loop; this check ends the outer loop as well.
            if (act!=null && tgt!=null) {
                break;
            }
        }

        if(act==null || tgt==null){
            for (int i=0; i<meldedCards.length; i++) {
                for (int j=0; j<cards.length; j++) {
                    if (cards[j].getGroup()==1 && meldArea.canMeld(cards[j], meldedCards[i])) {
                        act = cards[j];
                        tgt = meldedCards[i];
                        break;
                    }
                }
                if (act!=null && tgt!=null) {
                    break;
                }
            }

            // Called only when the face-up pass found nothing, after the group 1 pass and before
            // the group 4 cards are tested.
            pageStack.updateState();
            // The loop condition skips this pass entirely when the group 1 pass already found a
            // pair.
            for (int i=0; (act==null || tgt==null) && i<meldedCards.length; i++) {
                for (int j=0; j<cards.length; j++) {
                    Card card = cards[j];
                    if (card.getGroup()==4 && meldArea.canMeld(card, meldedCards[i])) {
                        tgt = meldedCards[i];
                        act = card;
                        break;
                    }
                }
                if (act!=null && tgt!=null) {
                    break;
                }
            }

            if(act==null || tgt==null) {
                for (int i = 0; i<meldedCards.length; i++) {
                    for (int j=0; j<cards.length; j++) {
                        // Unlike the first pass, this one does not test isFaceUp; it only requires
                        // the card to be the top card of its column in area 3.
                        if (cards[j].getGroup()==3 && getArea(3).getTopCard(cards[j].getColumn())==cards[j]
                                && meldArea.canMeld(cards[j], meldedCards[i])) {
                            act = cards[j];
                            tgt = meldedCards[i];
                            break;
                        }
                    }
                    if (act!=null && tgt!=null) {
                        break;
                    }
                }
            }
        }

        if(act!=null && tgt!=null) {
            result = true;

            // The highlight starts at the touch point, not at a card, and then travels to act.
            endPoint.x = x;
            endPoint.y = y;

            // map the point into stage coordinates
            screen.getApp().getMainScreen().convertToStageCoordinates(endPoint);
            highlight.setPosition(endPoint.x, endPoint.y);

            // Shows the highlight and makes handleTouch skip further searches until reset() clears
            // the flag.
            setSelecting(true);
            moveCardOnto(act, tgt);
        }
        return result;
    }

    /**
     * @param sx start x
     * @param sy start y
     * @param ex end x
     * @param ey end y
     */
    public void animateMove(float sx, float sy, float ex, float ey, MoveCallback callback) {
        // All four coordinates are screen coordinates. The cursor appears at the start, moves to
        // the end, and CompleteRunnable hides it and calls callback, which may be null.
        startPoint.x = sx;
        startPoint.y = sy;
        endPoint.x = ex;
        endPoint.y = ey;

        // map both points into stage coordinates
        screen.getApp().getMainScreen().convertToStageCoordinates(startPoint);
        screen.getApp().getMainScreen().convertToStageCoordinates(endPoint);
        cursor.setPosition(startPoint.x, startPoint.y);

        setCursorVisible(true);
        // Raised above the other actors so the cursor is drawn over the cards.
        screen.bringToFront(cursor);

        cursor.addAction(getActorGroup().createHintMoveAction(cursor, endPoint.x, endPoint.y, new CompleteRunnable(this, callback)));
    }

    /**
     * Animates the highlight from where it stands to source's x and y; the MoveFinishedCallback
     * built here, holding both cards, is passed to that action.
     */
    private void moveCardOnto(Card source, Card receiver) {
        screen.bringToFront(highlight);
        highlight.addAction(getActorGroup().createHintMoveAction(highlight, source.getX(), source.getY(),
            new MoveFinishedCallback(this, source, receiver)));
    }

    private void setSelecting(boolean selecting) {
        this.selecting = selecting;
        if(selecting) {
            highlight.setVisible(true);
        } else {
            highlight.setVisible(false);
        }
    }

    /**
     * Final and package-visible so CompleteRunnable can hide the cursor when the move action ends.
     */
    final void setCursorVisible(boolean visible) {
        if(visible) {
            cursor.setVisible(true);
        } else {
            cursor.setVisible(false);
        }
    }

    private ArrayList<Card> singleCardList(Card card) {
        ArrayList<Card> list = new ArrayList<Card>();
        list.add(card);
        return list;
    }

}
