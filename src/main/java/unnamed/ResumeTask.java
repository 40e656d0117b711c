package unnamed;

class ResumeTask implements Runnable {
    final GameScreen owner;
    final Card card;
    final Card.Position position;

    ResumeTask(GameScreen owner, Card card, Card.Position position) {
        this.owner = owner;
        this.card = card;
        this.position = position;
    }

    @Override
    public void run() {
        // The card's callback is cleared before the held-card check runs.
        card.setCallback(null);

        ///翻牌成功, 自动点击手中牌.
        if ((position.group == 2 || position.group == 3)&& !owner.isPaused() && !owner.isLocked()) {
            // This runs only for the foundations (2) or the tableau (3), while the game is neither
            // paused nor locked: the held card is let go onto its pile.
            owner.handleSelected(card);
        }
    }
}
