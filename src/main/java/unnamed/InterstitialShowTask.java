package unnamed;

/**
 * Posted by showInterstitial after the interstitial's load delay: loads the interstitial.
 */
class InterstitialShowTask implements Runnable {
    final LauncherPresenter presenter;

    InterstitialShowTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.interstitialAd != null) {
            presenter.interstitialAd.loadAd();
        }
    }
}
