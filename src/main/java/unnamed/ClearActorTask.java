package unnamed;

/**
 * Runs when a card's collect tween ends: the card becomes selectable again and rings in.
 */
class ClearActorTask implements Runnable {
    final DealScreen owner;
    final Card actor;

    ClearActorTask(DealScreen owner, Card actor) {
        this.owner = owner;
        this.actor = actor;
    }

    public void run() {
        actor.setSelectable(true);
        owner.playCollect();
    }
}
