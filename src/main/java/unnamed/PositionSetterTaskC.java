package unnamed;

/**
 * Target coordinates are captured once; later caller changes do not affect run.
 */
class PositionSetterTaskC implements Runnable {
    final ActorGroup stage;
    final Card node;

    final float posX;
    final float posY;

    @Override
    public void run() {
        node.setPosition(posX, posY);
    }

    PositionSetterTaskC(ActorGroup stage, Card node, float posX, float posY) {
        this.stage = stage;
        this.node = node;
        this.posX = posX;
        this.posY = posY;
    }
}
