package unnamed;

import android.view.View;

class GdprTipsListener implements View.OnClickListener {
	final ConsentDialog dialog;
	final ActionDialog callback;

	GdprTipsListener(ConsentDialog dialog, ActionDialog callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	/**
	 * Declining closes the tips dialog, records refused consent in both places, then marks the
	 * policy as shown.
	 */
	@Override public void onClick(View v) {
		callback.dismiss();
		GdprManager.getInstance().setGrantData(false);
		GdprManager.getInstance().updateMopubConsent(false);
		GdprManager.getInstance().markPolicyShown();
		EventLogger.trackSimpleEvent("gdpr_tips_no");
	}
}
