package unnamed;

import java.util.ArrayList;

public class MoveRecord {
    public int index;
    public Card card;
    public float posX;
    public float posY;
    public ArrayList<Card> pile;
    public Card.Position kind;


    /**
     * Keeps the given list itself, not a copy. Only the position's kind is stored.
     */
    public MoveRecord(ArrayList<Card> pile, Card.Position position) {
        this.pile = pile;
        this.kind = position.getKind();
    }

    /**
     * Takes y before x.
     */
    public void setPosition(float posY, float posX) {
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
        return AppLog.describe(pile) + " from:" + kind.toString() + card;
    }
}
