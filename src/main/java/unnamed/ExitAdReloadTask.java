package unnamed;

/**
 * Posted when the exit ad shown from the exit prompt closes: loads the next exit ad.
 */
class ExitAdReloadTask implements Runnable {
    final ExitAdManager controller;

    ExitAdReloadTask(ExitAdManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadAd();
    }
}
