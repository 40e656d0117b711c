package unnamed;

/**
 * Used for every collected card except the last. It settles the card on its foundation slot.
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
        // The card rests on its foundation slot.
        actor.setPosition(startX, startY);
    }
}
