package unnamed;

class CheckDealTask implements Runnable {
    final DealScreen owner;

    CheckDealTask(DealScreen owner) {
        this.owner = owner;
    }

    /**
     * Runs every 0.5 s from show(). It deals another card only while the count is below 4.
     */
    public void run() {
        int count = owner.dialog.getCount();
        owner.dialog.setCount(count);
        if (count < 4) {
            owner.getDealer().dealNext();
        }
    }
}
