package unnamed;

/**
 * onVideoStateChanged on the UI thread: the flying gift box offers a rewarded video, so it is
 * shown while one is available and hidden otherwise.
 */
class VideoStateTask implements Runnable {
    final LauncherPresenter presenter;
    final boolean available;

    VideoStateTask(LauncherPresenter presenter, boolean available) {
        this.presenter = presenter;
        this.available = available;
    }

    @Override
    public void run() {
        if (presenter.isActivityGone() || presenter.flyboxAd == null) {
            return;
        }
        if (available) {
            presenter.flyboxAd.show();
        } else {
            presenter.flyboxAd.hide();
        }
    }
}
