/*
 * Keeps a fixed row of visible slots, filled from index 0, over a draw deck. insertCard puts a
 * card in the first free slot, and when all slots are full it first shifts every slot left and
 * hands back the card pushed out. dealCards shows the last three cards directly, or feeds up to
 * three cards through insertCard and reports which cards were displaced. updateVisible reads the
 * deck that restoreCards supplied, so restoreCards must be called first; it then either clears
 * slots from the end or refills them from the deck. reset drops the deck and empties the slots.
 */
package unnamed;

import java.util.ArrayList;

public class WastePile {
    private ArrayList<Card> deck;
    private int capacity = 0;
    private Card[] visibleCards;
    /**
     * Shared buffer that dealCards returns and clears on each call, so a caller's earlier result
     * changes with the next deal.
     */
    private Card[] dealt;

    public WastePile(int cardCapacity) {
        this.capacity = cardCapacity;
        this.visibleCards = new Card[cardCapacity];
        this.dealt = new Card[cardCapacity];
    }

    public void restoreCards(ArrayList<Card> cards) {
        this.deck = cards;
    }

    // 放入一张可见牌；可见牌已满时挤出并返回第一张
    public Card insertCard(Card card) {
        Card result = null;
        // With capacity 3 holding A, B, C, inserting D returns A and leaves B, C, D.
        if (countCards() == capacity) {
            result = takeFirst();
        }
        insertIntoFreeSlot(card);
        return result;
    }

    public Card[] getVisibleCards() {
        return visibleCards;
    }


    public void reset() {
        deck = null;
        clearSlots();
    }

    // 取出第一张牌
    private Card takeFirst() {
        Card card = null;
        for (int i = 0; i < capacity; i++) {
            if (i == 0) {
                card = visibleCards[i];
            }

            if (i == capacity - 1) {
                visibleCards[i] = null;
            } else {
                visibleCards[i] = visibleCards[i + 1];
            }
        }
        return card;
    }

    public int countCards() {
        int count = 0;
        for (int i = 0; i < capacity; i++) {
            if (visibleCards[i] != null) {
                count++;
            }
        }
        return count;
    }

    private int insertIntoFreeSlot(Card card) {
        // Returns -1 when every slot is taken; insertCard ignores the result because it frees a
        // slot first whenever the row is full.
        int okIndex = -1;
        for (int i = 0; i < capacity; i++) {
            if (visibleCards[i] == null) {
                visibleCards[i] = card;
                okIndex = i;
                break;
            }
        }
        return okIndex;
    }


    public int lastFilledIndex() {
        for (int i = capacity - 1; i >= 0; i--) {
            if (visibleCards[i] != null) {
                return i;
            }
        }
        return -1; // 没有牌
    }

    public Card peekLast() {
        Card lastCard = null;
        for (int i = capacity - 1; i >= 0; i--) {
            if (visibleCards[i] != null) {
                lastCard = visibleCards[i];
                break;
            }
        }
        return lastCard;
    }

    private int deckSize() {
        return deck.size();
    }

    private void clearDealt() {
        for (int i = 0; i < dealt.length; i++) {
            dealt[i] = null;
        }
    }

    public Card[] dealCards(ArrayList<Card> cards) {
        clearDealt();
        int deckSize = cards.size();
        Card[] dealtCards = null;
        // With five cards c0 to c4, slots 0 to 2 become c2, c3, c4 and null is returned, since
        // nothing is displaced.
        if (deckSize > 3) {
            // 直接显示cards中最后3张牌
            for (int i = 0; i < 3; i++) {
                visibleCards[i] = cards.get(deckSize - 3 + i);
            }
        } else {
            // 发牌逻辑
            for (int i = 0; i < deckSize; i++) {
                // 放入可见牌，被挤出的牌记入dealt中
                Card card = cards.get(i);
                // With at most three cards, i runs from 0 to 2, so each dealt entry is written
                // once and holds null unless that insert pushed a card out.
                dealt[i % 3] = insertCard(card);
            }
            dealtCards = dealt;
        }
        return dealtCards;
    }

    // 更新可见牌；返回是否从牌池重新显示最多3张
    public boolean updateVisible(ArrayList<Card> cards) {
        boolean showThree = true;
        int removed = 0;
        int previousDeckSize = deckSize();
        int deckSize = cards.size();
        // cards must hold at least one card, and the check compares card references, not card
        // values.
        Card lastCard = cards.get(deckSize - 1);
        Card previousLastCard = peekLast();
        if (lastCard == previousLastCard) {
            // Slots are cleared only when the top card is unchanged and the two sizes add up to
            // three or less; for example, a deck of 1 and cards of 2 sum to 3, so up to two slots
            // are emptied.
            if (previousDeckSize + deckSize - 3 <= 0) {
                showThree = false;
            }
        }

        CardUtils.checkCounts(previousDeckSize, deckSize);

        if (!showThree) { // 删除最多 deckSize 张可见牌
            // 从visibleCards这个列表的最后一个开始判断，如果元素不为空，就删除
            for (int i = capacity - 1; i >= 0; i--) {
                if (removed == deckSize) {
                    break;
                }
                if (visibleCards[i] != null) {
                    visibleCards[i] = null;
                    removed++;
                }
            }
        } else { // 从牌池倒数第3张开始显示
            // Reads from the restored deck, not cards. A deck of 5 starts at index 2; slots beyond the
            // deck's end become null.
            int startIndex = previousDeckSize - 3 < 0 ? 0 : previousDeckSize - 3;
            for (int i = 0; i < capacity; i++) {
                visibleCards[i] = deckCardAt(startIndex +i);
            }
        }
        return showThree;
    }

    private Card deckCardAt(int startIndex) {
        // An index outside the deck gives null, which empties the matching slot.
        return startIndex >= 0 && startIndex < deck.size() ? deck.get(startIndex) : null;
    }

    private void clearSlots() {
        for (int i = 0; i < capacity; i++) {
            visibleCards[i] = null;
        }
    }
}
