/*
 * Applies the immersive window settings to its dialog again each time the system UI visibility
 * changes, for example when the system bars reappear.
 */
package unnamed;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final BaseDialog dialog;

    SystemUiVisibilityListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        AppUtil.setImmersiveWindow(dialog.getWindow());
    }
}
