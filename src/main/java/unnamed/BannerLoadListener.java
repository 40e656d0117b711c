package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class BannerLoadListener implements AdSdkListener {
	final MenuAdController adController;

	BannerLoadListener(MenuAdController controller) {
		adController = controller;
	}

	/**
	 * A new module gets a medium-rectangle cache; an existing one only gets module id and click
	 * source again.
	 */
	@Override
	public void onModuleCreated(AdLoadManager loadManager) {
		loadManager.addListener(new AdStatisticsReporter());
		loadManager.applyCache(new BannerRequestConfigurer(this));
	}

	@Override
	public void onModuleReady(AdLoadManager loadManager) {
		loadManager.applyCache(new MediaIdConfigurer(this));
	}
}
