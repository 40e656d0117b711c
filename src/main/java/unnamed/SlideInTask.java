/*
 * Runs when the last collected card finishes its deal animation. It pins the card to its slot
 * position, then starts the deal screen's celebration.
 */
package unnamed;

class SlideInTask implements Runnable {
    final DealScreen owner;
    final Card actor;
    final float startX;
    final float startY;

    SlideInTask(DealScreen owner, Card actor, float startX, float startY) {
        this.owner = owner;
        this.actor = actor;
        this.startX = startX;
        this.startY = startY;
    }

    public void run() {
        // The card rests on its foundation slot.
        actor.setPosition(startX, startY);
        owner.show();
    }
}
