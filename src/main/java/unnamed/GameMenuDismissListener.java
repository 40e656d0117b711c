package unnamed;

import android.content.DialogInterface;

/**
 * Brings the banner back once the game menu, which hid it, is closed.
 */
class GameMenuDismissListener implements DialogInterface.OnDismissListener {
    final LauncherPresenter presenter;

    GameMenuDismissListener(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.showBottomAd();
    }
}
