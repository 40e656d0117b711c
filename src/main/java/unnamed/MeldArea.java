/*
 * Lays out four side-by-side lists as area 2 and lets a card go onto a list only when it continues
 * that list's top card. canMeld is the single rule: a wild top card takes a rank 1 card, and any
 * other top card takes the next rank of the same suit. canStack, findMatch and findMeldWith each
 * apply it to different candidate cards, and sortedCards orders the four top cards by rank.
 */
package unnamed;

import java.util.ArrayList;

public class MeldArea extends BaseArea {
    public MeldArea(Board game) {
        super(game);
    }

    @Override
    public void addCards(int list, ArrayList<Card> newCards) {
        super.addCards(list, newCards);
    }

    @Override
    public void removeCards(int list, ArrayList<Card> newCards) {
        super.removeCards(list, newCards);
    }

    @Override
    public int getAreaId() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 4;
    }

    @Override
    public float getBaseX(int slot) {
        return this.getOffsetX(slot);
    }

    @Override
    public float getBaseY(int slot) {
        return this.getPosY();
    }

    @Override
    public float getOffsetX(int slot) {
        // With posX 10, cardWidth 50 and gapX 5, slot 2 starts at 10 + 2 * 55 = 120.
        return this.getPosX() + slot * (this.cardWidth + this.gapX);
    }

    @Override
    public float getNextY(int slot) {
        return this.getPosY();
    }

    @Override
    public boolean canStack(Card card, int list) {
        return this.canMeld(card, this.getTopCard(list));
    }

    @Override
    public Card findMatch(Card card) {
        Card topCard = null;
        boolean match = false;
        // Lists are tried in index order, and the first top card that accepts the card is
        // returned.
        for (int i = 0; i < getMaxCount(); i++) {
            topCard = getTopCard(i);
            if (canMeld(card, topCard)) {
                match = true;
                break;
            }
        }
        return match ? topCard : null;
    }

    @Override
    public boolean isEmpty() {
        // The area counts as empty only when each of the four lists holds exactly one card.
        for (int i = 0; i < 4; i++) {
            if (getCardList(i).size() != 1) return false;
        }
        return true;
    }

    public boolean isFull(int list) {
        // A list is full at exactly 14 cards.
        return this.getCardList(list).size() == 14;
    }

    public boolean canMeld(Card card1, Card card2) {
        // A rank 5 card melds onto a rank 4 top card of its suit, and onto a wild card only if it
        // has rank 1.
        return card2.isWild() ? card1.getRank() == 1 : card1.getRank() == card2.getRank() + 1 && card2.getSuit() == card1.getSuit();
    }

    public Card[] sortedCards() {
        Card[] sortedCards = new Card[4];
        // Every list must hold a card here, because each top card's rank is read in the sort.
        for (int i = 0; i < getMaxCount(); i++) {
            sortedCards[i] = getTopCard(i);
        }
        // Swapping whenever a later card has a lower rank leaves the array in ascending rank
        // order.
        for (int i = 0; i < sortedCards.length; i++) {
            for (int j = i + 1; j < sortedCards.length; j++) {
                if ((sortedCards[j]).getRank() < (sortedCards[i]).getRank()) {
                    Card swap = sortedCards[i];
                    sortedCards[i] = sortedCards[j];
                    sortedCards[j] = swap;
                }
            }
        }
        return sortedCards;
    }

    public Card findMeldWith(Card card, Card.Position pos) {
        for (int i = 0; i < getMaxCount(); i++) {
            // The list the card already sits in is skipped, but only when its position belongs to
            // this area.
            if (i == pos.column && getAreaId() == pos.group) continue;
            Card basePile = getTopCard(i);
            // Only a non-null card returned by overlapCard is tested, and it must also pass
            // canMeld to be returned.
            Card meldCard = basePile.overlapCard(card);
            if (meldCard != null) {
                if (canMeld(card, meldCard)) {
                    return meldCard;
                }
            }
        }
        return null;
    }
}
