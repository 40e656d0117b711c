package unnamed;

import java.util.ArrayList;

public class TableauLayout extends BaseArea {

	public TableauLayout(final Game2 game) {
		super(game);
	}
	
	@Override
    public int getMaxCount() {
	    return 3;
    }
	
	@Override
    public int getColumnCount() {
	    return 7;
    }

	@Override
    public float getOffsetX(int column) {
	    return getColumnWidth(column);
    }
	
	@Override
	public float getColumnY(int column) {
		final Card topCard = getTopCard(column);
		final float COLUMN_Y = getColumnHeight(column);
		// The next card goes one stack offset above the current top card. An empty column uses the
		// base height.
		return topCard != null ? topCard.getY() + topCard.getStackOffset() : COLUMN_Y;
	}

	@Override
	public float getColumnWidth(int column) {
		// For column 2 this is posX + 2 * (cardWidth + gapX).
		return getPosX() + (column * (cardWidth + gapX));
	}

	@Override
	public float getColumnHeight(int column) {
		return getCardHeight();
	}
	
	@Override
    public float getCellX(int column, int i) {
	    // For i = 2 this is the base height plus 62.515206.
	    return getColumnHeight(column) + (i * 31.257603F);
    }
	
	@Override
	public void removeCard(Card card) {
		super.removeCard(card);
		// This reads the column after removal, so a hidden card left on top is turned face up.
		final Card topCard = getTopCard(card.getColumn());
		if(topCard.isHidden()) {
			topCard.addAction(getActions().flipCard(topCard, true, new TableauCompleteTask(this, topCard)));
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
			if(topCard.isHidden()) {
				// After the flip, the wall's queued actions are advanced.
				topCard.addAction(getActions().flipCard(topCard, true, new TableauFlipTask(this, topCard)));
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
		// A null top card never matches, so empty columns are skipped.
		for(int i = 0; i < getColumnCount(); i++) {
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
	public boolean isEmpty2() {
		// This matches getColumnCount.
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
			if(CARD.getIndex() == STACK_SIZE - 1) {
				result = false;
			} else {
				result = true;
				final float START_Y = CARD.getStartY();
				for(int i = CARD.getIndex() + 1; i < STACK_SIZE; i++) {
					Card card = LIST.get(i);
					card.bringToFront();
					card.addAction(getActions().moveCard(card, 0, START_Y, null));
				}
			}
		}
		return result;
	}

	private boolean canStack(Card card1, Card card2) {
		boolean result = false;
		// A face-up target accepts only rank 13. Otherwise the card must be one rank lower and of
		// the opposite color.
		if(card2 != null) {
			if(card2.isFaceUp()) {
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
			if(card.isOpen()) {
				result = card;
				break;
			}
		}
		return result;
	}
	
	public Card findMatch(final Card card, Card.Position position) {
		Card result = null;
		for(int column = 0; column < getColumnCount(); column++) {
			// A column is skipped only when it is the position's column and the position's row
			// equals getMaxCount().
			if(column != position.column || getMaxCount() != position.row) {
				Card match = getTopCard(column).findMatch(card);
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
