/*
 * Manages a one-column card area with id 1 and two panel cards that switch between an expanded and
 * a collapsed view. Adding cards as a stack calls onStateChanged(true), which shows the first
 * panel given to setPanels and hides the second. A false state collapses the view only once column
 * 0 is empty. Cards coming in are made touchable and unrevealed, and cards going out are revealed.
 * setPanels must run before anything expands the view, because updateVisibility reads the panels
 * array.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public class SwitchPanel extends BaseArea implements PageStack.StateListener {

    /**
     * Number of top cards that getCardsOf hands out in each call.
     */
    private int drawCount = 3;
    /**
     * Starts false, so the updateVisibility(true) call in setPanels takes effect.
     */
    private boolean expanded = false;
    /**
     * Index 1 holds the panel shown when expanded, and index 0 the one shown when collapsed.
     */
    private Card[] panels = new Card[2];

    public SwitchPanel(final Board game) {
        super(game);
    }

    public void setDrawCount(int count) {
        drawCount = count;
    }

    public void setPanels(Card panel1, Card panel2) {
        // The arguments are stored swapped, so panel1 lands in the expanded slot and is the one
        // visible after this call.
        panels[0] = panel2;
        panels[1] = panel1;
        updateVisibility(true);
    }

    private void updateVisibility(boolean expanded) {
        // Does nothing when the state is unchanged, so repeated calls with the same flag leave the
        // panels as they are.
        if(this.expanded != expanded) {
            panels[0].setVisible(!expanded);
            panels[1].setVisible(expanded);
            this.expanded = expanded;
        }
    }

    @Override
    public int getAreaId() {
        return 1;
    }

    @Override
    public int getMaxCount() {
        // There is only one column, which is why removeCards and onStateChanged read column 0
        // directly.
        return 1;
    }

    @Override
    public float getOffsetX(int column) {
        return getPosX();
    }

    @Override
    public float getNextY(int column) {
        // The next and base y both equal the card height, so every card in the column sits at the
        // same spot.
        return getCardHeight();
    }

    @Override
    public float getBaseX(int column) {
        return getPosX();
    }

    @Override
    public float getBaseY(int column) {
        return getCardHeight();
    }

    @Override
    public void addCard(int column, final Card card) {
        super.addCard(column, card);
        // Every card placed in this area is touchable and no longer revealed.
        card.setTouchable(Touchable.enabled);
        card.setRevealed(false);
    }

    @Override
    public void addCards(int column, ArrayList<Card> cards) {
        super.addCards(column, cards);
        for(int i = 0; i < cards.size(); i++) {
            final Card card = cards.get(i);
            card.setTouchable(Touchable.enabled);
            card.setRevealed(false);
        }
    }

    @Override
    public void addCards(int column, ArrayList<Card> cards, boolean isStackCard) {
        if(isStackCard) {
            // This branch enables the cards and clears their revealed flag itself, which addCards
            // does in the other branch.
            addCardsReversed(column, cards);
            for(int i = 0; i < cards.size(); i++) {
                final Card card = cards.get(i);
                card.setTouchable(Touchable.enabled);
                card.setRevealed(false);
            }
        } else {
            addCards(column, cards);
        }
        // Runs after both branches, so any batch added through this overload expands the view.
        onStateChanged(true);
    }

    @Override
    public void removeCards(int column, ArrayList<Card> cards) {
        final int NUM_CARDS = cards.size();
        final int START_INDEX = cards.get(0).getSlot();
        // Slots are renumbered only when the removed run is not on top. For example, with five
        // cards, removing slot 1 leaves four, and slots 1 to 3 are reset to their list index.
        final boolean reIndex = getTopCard(0) != cards.get(NUM_CARDS - 1);
        super.removeCards(column, cards);
        if(reIndex) {
            for(int i = START_INDEX, NUM = getCardList(0).size(); i < NUM; i++) {
                getCardList(0).get(i).setSlot(i);
            }
        }
        // Cards leaving the area are revealed again.
        for(int i = 0; i < cards.size(); i++) {
            cards.get(i).setRevealed(true);
        }
    }

    /** Takes up to drawCount cards from the top of the column, topmost first. */
    @Override
    public ArrayList<Card> getCardsOf(int column) {
        final ArrayList<Card> CARDS = getCardList(column);
        final int NUM_CARDS = CARDS.size();
        // With drawCount 3 and 5 cards, this returns indices 4, 3, 2. The cards are marked
        // revealed but stay in the list.
        final int MAX = CardUtils.min(NUM_CARDS, drawCount);
        final ArrayList<Card> CARDS_PANNEL = new ArrayList<Card>();
        for(int i = 0; i < MAX; i++) {
            Card card = CARDS.get(NUM_CARDS - 1 - i);
            card.setRevealed(true);
            CARDS_PANNEL.add(card);
        }
        // The caller gets a new list, and the column keeps its cards.
        return CARDS_PANNEL;
    }

    @Override
    public void onStateChanged(boolean state) {
        // Expanding is always applied, while collapsing happens only once column 0 has no cards
        // left.
        if(state || getCardList(0).size() <= 0) {
            updateVisibility(state);
        }
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // After clearing, the view goes back to expanded.
        updateVisibility(true);
    }

    public Card getPanel() {
        // Returns the panel shown in the expanded state, which is the first argument of setPanels.
        return panels[1];
    }

    public int getDrawCount() {
        return drawCount;
    }
}
