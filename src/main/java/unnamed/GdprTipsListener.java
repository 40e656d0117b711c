/*
 * Handles refusal in the GDPR tips dialog: it closes that dialog, records consent as not granted,
 * including for MoPub, marks the policy shown and logs the event.
 */
package unnamed;

import android.view.View;

class GdprTipsListener implements View.OnClickListener {
	final ConsentDialog dialog;
	final ActionDialog tipsDialog;

	GdprTipsListener(ConsentDialog dialog, ActionDialog tipsDialog) {
		this.dialog = dialog;
		this.tipsDialog = tipsDialog;
	}

	@Override public void onClick(View v) {
		tipsDialog.dismiss();
		GdprManager.getInstance().setGrantData(false);
		GdprManager.getInstance().updateMopubConsent(false);
		GdprManager.getInstance().markPolicyShown();
		EventLogger.trackSimpleEvent("gdpr_tips_no");
	}
}
