package unnamed;

import android.view.View;

/**
 * Closes only the message dialog and leaves the CountdownHost dialog open.
 */
class DismissClickListener3 implements View.OnClickListener {
    final CountdownHost dialog;
    final ResultDialog messageDialog;

    DismissClickListener3(CountdownHost dialog, ResultDialog messageDialog) {
        this.dialog = dialog;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
    }
}
