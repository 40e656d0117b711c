package unnamed;

/**
 * Posted by showBanner after the banner's initial delay: starts the banner loading.
 */
class BannerShowTask implements Runnable {
    final LauncherPresenter presenter;

    BannerShowTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.bottomAd != null) {
            presenter.bottomAd.scheduleLoad();
        }
    }
}
