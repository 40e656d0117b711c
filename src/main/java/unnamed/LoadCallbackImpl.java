package unnamed;

import android.widget.Toast;

import com.st.classiccard.solitaire.R;

/**
 * Countdown hooks for the ad-loading wait started from AdDialog2.
 */
class LoadCallbackImpl implements CountdownDialog.CountdownListener {

  final AdDialog2 dialog;

  LoadCallbackImpl(AdDialog2 adDialog) {
    dialog = adDialog;
  }

  @Override
  public boolean isCountdownPaused() {
    // The countdown pauses once an ad is ready. After AdDialog2 is dismissed adManager is null, so
    // it never pauses.
    return dialog.adManager == null ? false : dialog.adManager.isAdReady();
  }

  @Override
  public void onCountdownFinished(boolean userClosed, boolean loadIsOk) {
    // Only a load failure after the user closes the countdown shows a toast. Other failures are
    // just logged.
    if (userClosed) {
      if (loadIsOk) {
        EventLogger.logEvent("flybox_load_success");
      } else {
        Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_LONG).show();
        EventLogger.logEvent("flybox_load_fail");
      }
    } else {
      EventLogger.logEvent("flybox_load_fail");
    }

  }
}
