package unnamed;

import android.app.Dialog;

/**
 * Holds an ad dialog; onDialogClosed gets the source and action code.
 */
public interface AdDialogHandler {

    Dialog getDialog();

    void onDialogClosed(AdSource adSource, int actionCode);

    void release();
}
