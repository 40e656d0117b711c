package unnamed;

class ResumeTask implements Runnable {
    final GameScreen owner;
    final Card manager;
    final Card.Position position;

    ResumeTask(GameScreen owner, Card manager, Card.Position position) {
        this.owner = owner;
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        // The card's callback is cleared before the held-card check runs.
        manager.setCallback((Runnable) null);

        ///翻牌成功, 自动点击手中牌.
        if ((position.type == 2 || position.type == 3)&& owner.state != 4 && owner.board.canStack() && owner.getHeldCard() != null) {
            // This runs only for position types 2 or 3, when state is not 4, the board can stack,
            // and a card is held.
            owner.getHeldCard().setSelected(true);
        }
    }
}
