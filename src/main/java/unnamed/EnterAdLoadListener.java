package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class EnterAdLoadListener implements AdSdkListener {
	final PromoAdController owner;

	EnterAdLoadListener(PromoAdController controller) {
		owner = controller;
	}

	/**
	 * Both paths register the controller, so its onAdLoaded can fire either way; only a new module
	 * attaches a reporter.
	 */
	@Override
	public void onModuleReady(AdLoadManager loadManager) {
		loadManager.addListener(owner);
		loadManager.applyCache(new TimeoutConfigurator(this));
	}

	@Override
	public void onModuleCreated(AdLoadManager loadManager) {
		loadManager.addListener(owner);
		loadManager.addListener(new AdStatisticsReporter());
		loadManager.applyCache(new FullRetryConfigurator(this, loadManager));
	}
}
