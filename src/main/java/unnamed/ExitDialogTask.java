/*
 * Builds and shows the exit confirmation dialog, choosing between a plain dialog and one that
 * carries a cross-promotion image. The promo is allowed only when the promoted package is missing,
 * the A/B config for id 18 (or its default) has its ad switch on, and a count limit over a time
 * interval filter lets it through. The yes button goes to ExitDialogButtonListener and the image
 * to MarketLinkClickListener, both given this task to reach the presenter.
 */
package unnamed;

import com.st.classiccard.solitaire.R;

class ExitDialogTask implements Runnable {

    final LauncherPresenter presenter;

    ExitDialogTask(LauncherPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {

		if (presenter.isActivityGone()){
			return;
		}

		boolean adAllowed = false;
		// The cross-promotion is considered only when this package is not installed.
		if(!AppUtil.isPackageInstalled(presenter.activity.getApplicationContext(), "com.st.freecell.solitaire")){
			AbTestConfig abTestConfig;
			ConfigItem promoItem = AbTestManager.getInstance(presenter.activity.getApplicationContext()).getAbTest(18);
			if (promoItem != null){
				abTestConfig = promoItem.asBasic();
			}else{
				abTestConfig = null;
			}
			// A missing or invalid stored config falls back to the default created for type 18.
			if (abTestConfig != null && abTestConfig.isValid(18)){
				//do nothing
			}else{
				abTestConfig = AbTestConfig.createByType(18);
			}
			if (abTestConfig.isAdSwitch()) {
				PassthroughAdFilter restoreFilter = new PassthroughAdFilter();

				// The config's request interval is in minutes and is widened to long before
				// multiplying, so 30 becomes 1,800,000 ms.
				AdRequestParams adConfig = new AdRequestParams(1014, abTestConfig.getModuleId())
						.configureId(abTestConfig.getConfigureId())
						.setIntervalMillis(((long) abTestConfig.getReqInterval()) * 60 * 1000);

				// The count limit wraps the time interval filter, which wraps a pass-through
				// filter, so both checks gate the promo.
				TimeIntervalAdFilter timeIntervalAdFilter = new TimeIntervalAdFilter(restoreFilter, adConfig, true);
				CountLimitAdFilter countLimitAdFilter = new CountLimitAdFilter(timeIntervalAdFilter, adConfig);
				if (countLimitAdFilter.isAllowed()){
					// reset() runs only when the promo is allowed, before the dialog is built.
					countLimitAdFilter.reset();
					adAllowed = true;
				}

			}
		}

		ActionDialog dialog;
		if (adAllowed){
			dialog = new ActionDialog(presenter.activity, R.layout.dialog_exit_promo);
			EventLogger.trackSimpleEvent("epcarry_show");
		}else{
			dialog = new ActionDialog(presenter.activity);
		}

        dialog.setMessageRes(R.string.exit_game_text);
        dialog.setNegativeButton(R.string.btn_sec_no, null);
        // Both dialog kinds share the message and buttons; only the layout and the image click
        // differ.
        dialog.setPositiveButton(R.string.btn_sec_yes,new ExitDialogButtonListener(this, dialog));

		if (adAllowed) {
			// The image listener is set only for the promo layout, the one the ad image is looked
			// up in.
			dialog.getContentView().findViewById(R.id.ad_img).setOnClickListener(new MarketLinkClickListener(this));
		}
		dialog.show();
    }
}
