/*
 * Positive-button handler of the decline confirmation dialog. It closes that dialog, records the
 * same consent as ConsentDialog's agree button using the same three GdprManager calls, then logs
 * its own event.
 */
package unnamed;

import android.view.View;

class TipsConfirmListener implements View.OnClickListener {

  final ConsentDialog dialog;
  final ActionDialog tipsDialog;

  TipsConfirmListener(ConsentDialog consentDialog, ActionDialog actionDialog) {
    dialog = consentDialog;
    tipsDialog = actionDialog;
  }

  @Override
  public void onClick(View view) {
    tipsDialog.dismiss();
    GdprManager.getInstance().setGdprFlag(true);
    GdprManager.getInstance().setGrantData(true);
    GdprManager.getInstance().markPolicyShown();
    EventLogger.logEvent("gdpr_tips_yes");
  }
}
