package unnamed;

class MediaIdConfigurer implements AdRequestCallback {
	final BannerLoadListener parent;

	MediaIdConfigurer(BannerLoadListener listener) {
		parent = listener;
	}

	/**
	 * Reads moduleId and adType when called, so both follow the latest loadConfig.
	 */
	@Override
	public void configure(AdCache2 cache) {
		cache.setModuleId(parent.adController.moduleId);
		cache.setClickSource(parent.adController.adType);
	}
}
