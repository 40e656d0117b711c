/*
 * Posted by scheduleLoad after delayLimitTime; running it starts loadNativeAd.
 */
package unnamed;

class DelayedLoadTask implements Runnable {

    final BottomAdController owner;

    DelayedLoadTask(BottomAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        owner.loadNativeAd();
    }
}
