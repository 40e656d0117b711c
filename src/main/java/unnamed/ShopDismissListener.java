package unnamed;

import android.content.DialogInterface;

/**
 * Brings the banner back once the theme shop, which hid it, is closed.
 */
class ShopDismissListener implements DialogInterface.OnDismissListener {
    final LauncherPresenter presenter;

    ShopDismissListener(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.showBottomAd();
    }
}
