package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class BannerLoadListener implements AdSdkListener {
	final MenuAdController adController;

	BannerLoadListener(MenuAdController controller) {
		adController = controller;
	}

	/**
	 * Success configures a medium-rectangle cache; failure only reapplies module id and click
	 * source.
	 */
	@Override
	public void onAdLoaded(AdLoadManager loadManager) {
		loadManager.setReporter(new AdStatisticsReporter());
		loadManager.applyCache(new BannerRequestConfigurer(this));
	}

	@Override
	public void onAdFailed(AdLoadManager loadManager) {
		loadManager.applyCache(new MediaIdConfigurer(this));
	}
}
