package unnamed;

/**
 * Used only for the last dealt card. It does SlideTask's work, then calls show() to start the
 * dialog.
 */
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
        owner.getBoard().setPosition(actor.getId(), 2);

        owner.getBoard().clearFinished();
        owner.getView().moveTo(startX,
                startY,
                100);
        owner.show();
    }
}
