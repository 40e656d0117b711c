/*
 * Reapplies immersive window settings to the dialog's window on every system UI visibility change,
 * whatever the new value is.
 */
package unnamed;

import android.view.View;

class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    final AdDialog dialog;

    ImmersiveModeListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        AppUtil.setImmersiveWindow(dialog.getWindow());
    }
}
