package unnamed;

import android.content.DialogInterface;

/**
 * The theme intro held back the rest of start-up (message 3); closing it lets it go on.
 */
class ThemeIntroDismissListener implements DialogInterface.OnDismissListener {
    final LauncherPresenter presenter;

    ThemeIntroDismissListener(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (presenter.messageHandler != null) {
            presenter.messageHandler.sendEmptyMessage(3);
        }
    }
}
