package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class EnterAdLoadListener implements AdSdkListener {
	final EnterAdController2 owner;

	EnterAdLoadListener(EnterAdController2 controller) {
		owner = controller;
	}

	/**
	 * Both paths register the controller, so its onAdLoaded can fire either way; only success
	 * attaches a reporter.
	 */
	@Override
	public void onAdFailed(AdLoadManager loadManager) {
		loadManager.addListener(owner);
		loadManager.applyCache(new TimeoutConfigurator(this));
	}

	@Override
	public void onAdLoaded(AdLoadManager loadManager) {
		loadManager.addListener(owner);
		loadManager.setReporter(new AdStatisticsReporter());
		loadManager.applyCache(new FullRetryConfigurator(this, loadManager));
	}
}
