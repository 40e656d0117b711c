package unnamed;

class CheckDealTask implements Runnable {
    final DealScreen owner;

    CheckDealTask(DealScreen owner) {
        this.owner = owner;
    }

    /**
     * Runs every 0.5 s from show(): each run sends up the next firework; the first three bang.
     */
    public void run() {
        int count = owner.dialog.nextId();
        owner.dialog.showGift(count);
        if (count < 4) {
            owner.playFirework();
        }
    }
}
