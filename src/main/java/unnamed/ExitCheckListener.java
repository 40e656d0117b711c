package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * The exit prompt's check box: checked turns the automatic prompt (the dead-end hint setting) off.
 */
class ExitCheckListener implements View.OnClickListener {
    final LauncherPresenter presenter;

    ExitCheckListener(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.getDataManager().getSettingsManager()
                .setSetting("key_setting_deadend_hint", !((CheckBox) v).isChecked());
    }
}
