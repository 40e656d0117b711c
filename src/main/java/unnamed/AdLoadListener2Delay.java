package unnamed;

/**
 * Posted when the exit ad shown from the exit prompt closes: loads the next exit ad.
 */
class AdLoadListener2Delay implements Runnable {
    final ExitAdManager controller;

    AdLoadListener2Delay(ExitAdManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadAd();
    }
}
