package unnamed;

import android.content.DialogInterface;

/**
 * The unlock dialog is closed: the next unlock shows, else the round goes on.
 */
class CardBackDismissListener implements DialogInterface.OnDismissListener {
    final LauncherPresenter presenter;

    CardBackDismissListener(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.onFinish();
    }
}
