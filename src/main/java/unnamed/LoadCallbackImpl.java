package unnamed;

import android.widget.Toast;

import com.st.classiccard.solitaire.R;

/**
 * Countdown hooks for the ad-loading wait started from FlyboxDialog.
 */
class LoadCallbackImpl implements CountdownDialog.CountdownListener {

  final FlyboxDialog dialog;

  LoadCallbackImpl(FlyboxDialog adDialog) {
    dialog = adDialog;
  }

  @Override
  public boolean isCountdownPaused() {
    // The countdown pauses once an ad is ready. After FlyboxDialog is dismissed adManager is null, so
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
