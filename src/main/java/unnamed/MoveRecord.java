package unnamed;

import java.util.ArrayList;

public class MoveRecord {
    public int index;
    public Card card;
    public float posX;
    public float posY;
    public ArrayList<Card> cards;
    public Card.Position from;


    /**
     * Keeps the given list itself, not a copy, and a copy of the position the cards come from.
     */
    public MoveRecord(ArrayList<Card> cards, Card.Position position) {
        this.cards = cards;
        this.from = position.copy();
    }

    /**
     * The first card's place before the move, which undo restores.
     */
    public void setPosition(float posX, float posY) {
        this.posY = posY;
        this.posX = posX;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return this.card;
    }

    @Override
    public String toString() {
        return AppLog.describe(cards) + " from:" + from.toString() + card;
    }
}
