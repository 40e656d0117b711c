/*
 * Captures a card and two values, then passes them to the card's nudge method when run is invoked
 * later.
 */
package unnamed;

class MoveTask implements Runnable {
    final ActorGroup stage;
    final Card node;
    final float posX, posY;

    MoveTask(ActorGroup stage, Card node, float posX, float posY) {
        this.stage = stage;
        this.node = node;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        node.nudge(posX, posY);
    }
}
