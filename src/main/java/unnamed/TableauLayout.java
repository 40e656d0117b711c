package unnamed;

import java.util.ArrayList;

public class TableauLayout extends BaseArea {

	public TableauLayout(final Board game) {
		super(game);
	}
	
	@Override
    public int getAreaId() {
	    return 3;
    }
	
	@Override
    public int getMaxCount() {
	    return 7;
    }

	@Override
    public float getOffsetX(int column) {
	    return getBaseX(column);
    }
	
	/** Where the column's next card goes. */
	@Override
	public float getNextY(int column) {
		final Card topCard = getTopCard(column);
		final float COLUMN_Y = getBaseY(column);
		// The next card goes one stack offset above the current top card. An empty column uses the
		// base height.
		return topCard != null ? topCard.getY() + topCard.nudgeDistance() : COLUMN_Y;
	}

	/** The column's x. */
	@Override
	public float getBaseX(int column) {
		// For column 2 this is posX + 2 * (cardWidth + gapX).
		return getPosX() + (column * (cardWidth + gapX));
	}

	/** The column's base y. */
	@Override
	public float getBaseY(int column) {
		return getCardHeight();
	}
	
	@Override
    public float getSlotY(int column, int i) {
	    // For i = 2 this is the base height plus 62.515206.
	    return getBaseY(column) + (i * 31.257603F);
    }
	
	@Override
	public void removeCard(Card card) {
		super.removeCard(card);
		// This reads the column after removal, so a hidden card left on top is turned face up.
		final Card topCard = getTopCard(card.getColumn());
		if(!topCard.isRevealed() && !topCard.isWild()) {
			topCard.addAction(getActorGroup().flipTo(topCard, true, new TableauCompleteTask(this, topCard)));
		}
	}
	
	@Override
    public void addCards(int column, ArrayList<Card> cards) {
	    super.addCards(column, cards);
    }
	
	@Override
	public void removeCards(int column, ArrayList<Card> cards) {
		// This must run before the removal, since it compares the card's index against the full
		// list.
		if(canMoveStack(column, cards)){
			super.removeCards(column, cards);
		} else {
			super.removeCards(column, cards);
			final Card topCard = getTopCard(column);
			if(!topCard.isRevealed() && !topCard.isWild()) {
				// After the flip, the board is checked again.
				topCard.addAction(getActorGroup().flipTo(topCard, true, new TableauFlipTask(this, topCard)));
			}
		}
	}

	@Override
	public boolean canStack(Card card, int column) {
		return canStack(card, getTopCard(column));
	}

	@Override
	public Card findMatch(Card card) {
		boolean result = false;
		Card match = null;
		// An empty column's base card takes only a King.
		for(int i = 0; i < getMaxCount(); i++) {
			match = getTopCard(i);
			if(canStack(card, match)) {
				result = true;
				break;
			}
		}
		return result ? match : null;
	}
	
	/** True when every column holds exactly one card. */
	@Override
	public boolean isEmpty() {
		// This matches getMaxCount.
		final int NUM_COLUMNS = 7;
		boolean result = false;
		for(int i = 0; i < NUM_COLUMNS; i++) {
			if(getCardList(i).size() != 1) {
				return result;
			}
		}
		result = true;
		return result;
	}
	
	/** For a single card that is not on top, slides the cards above it down to its place. */
	private boolean canMoveStack(int column, ArrayList<Card> cards) {
		boolean result;
		// Returns false for several cards or for the top card; then nothing moves.
		if(cards.size() > 1) {
			result = false;
		} else {
			final Card CARD = cards.get(0);
			final ArrayList<Card> LIST = getCardList(column);
			final int STACK_SIZE = LIST.size();
			if(CARD.getSlot() == STACK_SIZE - 1) {
				result = false;
			} else {
				result = true;
				// Each card above moves down into the place of the one below it.
				float START_Y = CARD.getY();
				for(int i = CARD.getSlot() + 1; i < STACK_SIZE; i++) {
					Card card = LIST.get(i);
					card.toFront();
					card.setSlot(i - 1);
					card.addAction(getActorGroup().moveTo(card, card.getX(), START_Y, null));
					START_Y += card.nudgeDistance();
				}
			}
		}
		return result;
	}

	private boolean canStack(Card card1, Card card2) {
		boolean result = false;
		// A base (empty column) accepts only rank 13. Otherwise the card must be one rank lower and of
		// the opposite color.
		if(card2 != null) {
			if(card2.isWild()) {
				if(card1.getRank() == 13) {
					result = true;
				}
			} else {
				if(card1.getRank() == card2.getRank() - 1 && CardUtils.isOppositeColor(card2.getSuit(), card1.getSuit())) {
					result = true;
				}
			}
		}
		return result;
	}
	
	public Card getFirstOpenCard(int column) {
		final ArrayList<Card> LIST = getCardList(column);
		Card result = null;
		// Returns the lowest open card, or null if there is none.
		for(Card card : LIST) {
			if(card.isRevealed()) {
				result = card;
				break;
			}
		}
		return result;
	}
	
	public Card findMatch(final Card card, Card.Position position) {
		Card result = null;
		for(int column = 0; column < getMaxCount(); column++) {
			// A column is skipped only when it is the position's column and the position's area
			// is this one.
			if(column != position.column || getAreaId() != position.group) {
				Card match = getTopCard(column).overlapCard(card);
				if(match != null) {
					if(canStack(card, match)) {
						result = match;
						break;
					} else {
						match = null;
					}
				}
			}
		}
		return result;
	}


}
