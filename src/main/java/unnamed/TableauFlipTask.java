package unnamed;

class TableauFlipTask implements Runnable {
		
		final TableauLayout tableau;
		final Card card;
		TableauFlipTask(final TableauLayout tableau, final Card card) {
			this.tableau = tableau;
			this.card = card;
		}
		
		@Override
		public void run() {
			// The board is checked again even when the card has no callback.
			tableau.game.screen.refresh();
			if(card.getCallback() != null) {
				card.getCallback().run();
			}
		}
		
	}
