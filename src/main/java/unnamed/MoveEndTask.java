package unnamed;

import java.util.ArrayList;

class MoveEndTask implements Runnable {
    final StepQueue stepQueue;
    final ArrayList<Card> cards;
    final Card.Position target;
    final MoveRecord record;

    MoveEndTask(StepQueue stepQueue, ArrayList<Card> cards,
                Card.Position target, MoveRecord record) {
        this.stepQueue = stepQueue;
        this.cards = cards;
        this.target = target;
        this.record = record;
    }

    @Override
    public void run() {
        // Runs after the last card's moveTo ends and passes true here (back to the stock in reverse),
        // where MoveFinishTask passes false.
        stepQueue.screen.moveCards(cards, target, record.from, true);
        stepQueue.screen.onStepFinished();
    }
}
