package unnamed;

import android.view.View;

/**
 * Close icon handler: dismisses the result dialog without running any button listener.
 */
class CloseClickListener2 implements View.OnClickListener {
    final ResultDialog dialog;

    CloseClickListener2(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
