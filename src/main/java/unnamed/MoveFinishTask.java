/*
 * Runs when the last card of an undone move finishes sliding. It places the cards back without
 * reversing them (false), unlike MoveEndTask, and then reports the step finished.
 */
package unnamed;

import java.util.ArrayList;

class MoveFinishTask implements Runnable {
    final StepQueue stepQueue;
    final ArrayList<Card> cards;
    final Card.Position target;
    final MoveRecord record;

    MoveFinishTask(StepQueue stepQueue, ArrayList<Card> cards,
                   Card.Position target, MoveRecord record) {
        this.stepQueue = stepQueue;
        this.cards = cards;
        this.target = target;
        this.record = record;
    }

    @Override
    public void run() {
        stepQueue.screen.moveCards(cards, target, record.from, false);
        stepQueue.screen.onStepFinished();
    }
}
