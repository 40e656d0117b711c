/*
 * Handed to dealTo for the last card in startGroupMove; when run, it clears the screen's step
 * queue and pushes one step moving the whole group to the target card's position.
 */
package unnamed;

import java.util.ArrayList;

class GroupRunnable implements Runnable {
    final ActionGroupController controller;
    final ArrayList<Card> group;
    final Card target;

    GroupRunnable(ActionGroupController controller, ArrayList<Card> group, Card target) {
        this.controller = controller;
        this.group = group;
        this.target = target;
    }

    @Override
    public void run() {
        this.controller.screen.getStepQueue().clearSteps();
        // startGroupMove only creates this runnable for a non-empty group, so get(0) has a card to
        // read.
        MoveRecord step = StepQueue.createStep(group, group.get(0).getPosition());
        this.controller.screen.pushStep(group, this.target.getPosition(), step, true);
    }
}
