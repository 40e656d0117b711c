/*
 * Runs after scheduleCheck's request interval; it opens the show gate and then starts loading the
 * ad.
 */
package unnamed;

class ResumeTimeoutTask implements Runnable {
    final ExitAdManager controller;

    ResumeTimeoutTask(ExitAdManager exitAdManager) {
        controller = exitAdManager;
    }

    @Override
    public void run() {
        controller.delayElapsed = true;
        controller.loadAd();
    }
}
