package unnamed;

import android.app.Dialog;

/**
 * An ad dialog as AdManager.showAd drives it: setListener binds the ad, showDialog shows it.
 */
public interface AdDialogHandler {

    Dialog getDialog();

    void setListener(AdSource adSource, int id);

    void showDialog();
}
