package unnamed;

class ExitDialogTask implements Runnable {

    final LauncherPresenter game;

    ExitDialogTask(LauncherPresenter g) {
        this.game = g;
    }

    public void run() {

		if (game.isActivityGone()){
			return;
		}

		boolean adAllowed = false;
		// The exit ad is considered only when isAppUpdated returns false for this package.
		if(!ImmersiveHelper.isAppUpdated(game.activity.getApplicationContext(), "com.st.freecell.solitaire")){
			AbTestConfig abTestConfig;
			AbTestItem moliAB = AbTestManager.getInstance(game.activity.getApplicationContext()).getAbTestItem(18);
			if (moliAB != null){
				abTestConfig = moliAB.asBasic();
			}else{
				abTestConfig = null;
			}
			// A missing or invalid stored config falls back to createByType(18), so abTestConfig
			// is never null below.
			if (abTestConfig != null && abTestConfig.isValid(18)){
				//do nothing
			}else{
				abTestConfig = AbTestConfig.createByType(18);
			}
			if (abTestConfig.isAdSwitch()) {
				ImAdRestoreFilter restoreFilter = new ImAdRestoreFilter();

				// getReqInterval is in minutes. For example, 5 gives 5 * 60 * 1000 = 300000 ms.
				// The cast to long comes before multiplying to avoid int overflow.
				AdConfig adConfig = new AdConfig(1014, abTestConfig.getModuleId())
						.configureId(abTestConfig.getConfigureId())
						.restartTime(((long) abTestConfig.getReqInterval()) * 60 * 1000);

				TimeIntervalAdFilter timeIntervalAdFilter = new TimeIntervalAdFilter(restoreFilter, adConfig, true);
				// The count limit wraps the time-interval filter, which wraps the restore filter.
				CountLimitAdFilter countLimitAdFilter = new CountLimitAdFilter(timeIntervalAdFilter, adConfig);
				if (countLimitAdFilter.isAllowed()){
					countLimitAdFilter.reset();
					adAllowed = true;
				}

			}
		}

		ActionDialog builder;
		if (adAllowed){
			builder = new ActionDialog(game.activity, R.style.Theme_action_dialog);
			EventLogger.trackSimpleEvent("epcarry_show");
		}else{
			builder = new ActionDialog(game.activity);
		}

        builder.setMessageRes(R.string.exit_game_text);
        builder.setNegativeButton(R.string.btn_sec_no, null);
        builder.setPositiveButton(R.string.btn_sec_yes,new ExitDialogButtonListener(this, builder));

		// The ad image gets a click listener only when the ad theme was chosen.
		if (adAllowed) {
			builder.getContentView().findViewById(R.id.ad_img).setOnClickListener(new MarketLinkClickListener(this));
		}
		builder.show();
    }
}
