/*
 * Copies the menu controller's current module id and click source into an existing module's
 * request parameters.
 */
package unnamed;

class MediaIdConfigurer implements AdRequestCallback {
	final BannerLoadListener parent;

	MediaIdConfigurer(BannerLoadListener listener) {
		parent = listener;
	}

	@Override
	public void configure(AdRequestParams params) {
		params.setModuleId(parent.adController.moduleId);
		params.setClickSource(parent.adController.adType);
	}
}
