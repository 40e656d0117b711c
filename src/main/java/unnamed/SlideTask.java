package unnamed;

/**
 * Used for every dealt card except the last. It records the card's position and moves the view to
 * its target.
 */
class SlideTask implements Runnable {
    final DealScreen owner;
    final Card actor;
    final float startX;
    final float startY;

    SlideTask(DealScreen owner, Card actor, float startX, float startY) {
        this.owner = owner;
        this.actor = actor;
        this.startX = startX;
        this.startY = startY;
    }

    public void run() {
        owner.getBoard().setPosition(actor.getId(), 2);

        owner.getBoard().clearFinished();
        owner.getView().moveTo(startX,
                startY,
                100);
    }
}
