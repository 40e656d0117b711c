/*
 * Deferred card placement: run sets the card's position to the coordinates captured at
 * construction, without going through nudge.
 */
package unnamed;

class PositionSetterTask implements Runnable {
    final ActorGroup stage;
    final Card node;
    final float posX, posY;

    PositionSetterTask(ActorGroup stage, Card node, float posX, float posY) {
        this.stage = stage;
        this.node = node;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        node.setPosition(posX, posY);
    }
}
