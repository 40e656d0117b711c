package unnamed;

import java.util.ArrayList;

/**
 * Runs when the wand has reached its card: the card goes onto the foundation pile of target, as
 * one undoable step, and the wand is put away.
 */
class MoveFinishedCallback implements Runnable {
    final CardDragController owner;
    final Card source;
    final Card target;

    MoveFinishedCallback(CardDragController owner, Card source, Card target) {
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        ArrayList<Card> list = new ArrayList<Card>();
        list.add(source);
        MoveRecord step = StepQueue.createStep(list, source.getPosition());
        step.setPosition(source.getX(), source.getY());
        owner.getSoundManager().playFairyWand();
        owner.screen.pushStep(list, target.getPosition(), step, false);
        owner.reset();
    }
}
