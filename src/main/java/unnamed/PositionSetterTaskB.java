package unnamed;

/**
 * Holds the coordinates fixed at construction; run sets exactly these on the node.
 */
class PositionSetterTaskB implements Runnable {
    final ActorGroup stage;
    final Card node;
    final float posX;
    final float posY;

    PositionSetterTaskB(ActorGroup stage, Card node, float posX, float posY) {
        this.stage = stage;
        this.node = node;
        this.posX = posX;
        this.posY = posY;
    }

    @Override public void run() {
        node.setPosition(posX, posY);
    }
}
