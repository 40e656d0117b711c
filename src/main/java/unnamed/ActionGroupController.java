package unnamed;

import java.util.ArrayList;

public class ActionGroupController extends BaseInputListener {
    private boolean active = true;
    private boolean pending = true;

    public ActionGroupController(GameScreen gameScreen) {
        super(gameScreen);
    }

    /**
     * The stock's tap handler. The empty stock's base (face up) pulls the pile-4 group onto itself
     * while the record allows another pass, and a face-down stock card deals 1 or 3 cards to the
     * waste. The record is switched off only on the first deal after construction or reset(), and
     * never once the game is finished, so a restart replays its cards.
     */
    public void handleTouch(Card card) {
        if (card.isFaceUp()) {
            if (getArea(4).getCardList(0).isEmpty() || !getGameState().consumeCut()) {
                getSoundManager().playWrong();
                return;
            }
            startGroupMove(card);
            this.active = true;
            getSoundManager().playDeal();
        } else {
            scheduleStepMoves(card);
            getSoundManager().playDeal();
            if (this.pending) {
                if (!getGameState().isFinished) {
                    getGameState().setActive(false);
                }
                this.pending = false;
            }
            if (getGameState().isActive() && screen != null) {
                screen.reset();
            }
        }
    }

    private void startGroupMove(Card card) {
        ArrayList<Card> cardsAt = getArea(4).getCardsFrom(0, 0);
        if (cardsAt != null && !cardsAt.isEmpty()) {
            int size = cardsAt.size();
            // only the last three cards are delayed by their position
            int offset = size - 3;
            if (offset <= 0) {
                offset = 0;
            }
            GroupRunnable groupRunnable = new GroupRunnable(this, cardsAt, card);
            // Delay is the position minus max(size-3, 0), floored at 0. With five cards, offset is
            // 2 and the delays are 0,0,0,1,2.
            for (int i = 0; i < size; i++) {
                int delay = i - offset;
                if (delay <= 0) {
                    delay = 0;
                }
                cardsAt.get(i).addAction(getActorGroup().dealTo(cardsAt.get(i), card.getX(), card.getY(), delay, null, null));
                // Only the last card's move carries groupRunnable, so the follow-up runs once per
                // group.
                if (i == size - 1) {
                    cardsAt.get(i).addAction(getActorGroup().dealTo(cardsAt.get(i), card.getX(), card.getY(), delay, null, groupRunnable));
                }
            }
        }
    }

    public void deactivate() {
        this.active = false;
    }

    public void reset() {
        this.active = true;
        this.pending = true;
    }

    public boolean isActive() {
        return this.active;
    }

    private void scheduleStepMoves(Card card) {
        ArrayList<Card> drawn = getArea(1).getCardsOf(0);
        for (Card drawnCard : drawn) drawnCard.clearActions();
        Card.Position waste = Card.createPosition(4, 0, 0);
        MoveRecord step = StepQueue.createStep(drawn, card.getPosition());
        step.setPosition(card.getX(), card.getY());
        screen.pushStep(drawn, waste, step, false);
    }
}
