package unnamed;

import android.view.View;

/**
 * "Use it" on the unlock dialog: applies the unlocked item and closes the dialog.
 */
class CardBackConfirmListener implements View.OnClickListener {
    final LauncherPresenter presenter;
    final ThemeDataManager themes;
    final CardItem item;
    final ActionDialog dialog;

    CardBackConfirmListener(LauncherPresenter presenter, ThemeDataManager themes, CardItem item, ActionDialog dialog) {
        this.presenter = presenter;
        this.themes = themes;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        themes.applyCardBack(item);
        dialog.dismiss();
    }
}
