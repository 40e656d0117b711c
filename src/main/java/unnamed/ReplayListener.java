package unnamed;

import android.view.View;

/**
 * Negative button of the exit prompt: stays and plays the same deal again.
 */
class ReplayListener implements View.OnClickListener {
    final LauncherPresenter presenter;
    final String lastPage;

    ReplayListener(LauncherPresenter presenter, String lastPage) {
        this.presenter = presenter;
        this.lastPage = lastPage;
    }

    @Override
    public void onClick(View v) {
        if (presenter.actionDialog != null) {
            presenter.actionDialog.dismiss();
        }
        presenter.onRestart();
    }
}
