/*
 * Refreshes the screen once the card flip started by an undo ends.
 */
package unnamed;

class ResetTask implements Runnable {
    final StepQueue stepQueue;

    ResetTask(StepQueue step) {
        this.stepQueue = step;
    }

    @Override
    public void run() {
        stepQueue.screen.refresh();
    }
}
