/*
 * Runs a card's callback, if it has one, when used as a flip's completion action.
 */
package unnamed;

class TableauCompleteTask implements Runnable {
		
		final TableauLayout tableau;
		final Card card;
		TableauCompleteTask(final TableauLayout tableau, final Card card) {
			this.tableau = tableau;
			this.card = card;
		}
		
		@Override
		public void run() {
			if(card.getCallback() != null) {
				card.getCallback().run();
			}
		}
		
	}
