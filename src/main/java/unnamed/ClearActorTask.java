package unnamed;

/**
 * Runs when a card's deal tween ends: the card becomes selectable again and leaves the screen.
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
        owner.gameScreen.getBoard().clearFinished();
        owner.gameScreen.removeActor(actor);
    }
}
