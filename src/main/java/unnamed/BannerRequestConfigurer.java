package unnamed;

import com.facebook.ads.R;
import com.google.android.gms.ads.AdSize;

class BannerRequestConfigurer implements AdRequestCallback {
	final BannerLoadListener parent;

	BannerRequestConfigurer(BannerLoadListener listener) {
		parent = listener;
	}

	/**
	 * Reads adType from the controller when called, not when created, so it reflects the latest
	 * loadConfig result.
	 */
	@Override
	public void configure(AdCache2 cache) {
		cache.setEnabled(true);
		cache.setCount(1);
		cache.setAdSize(new AdSizeAdapter(AdSize.MEDIUM_RECTANGLE));
		cache.setAdStyles(AdStyleSets.getBannerAdStyles());
		cache.setClickSource(parent.adController.adType);
		cache.setViewBuilder(new AdViewBuilder.ViewBinderBuilder(2131361890).setTitleId(2131230821).setIconId(R.id.icon).setBodyId(2131230720).setCallToActionId(2131231258).setMediaViewId(2131231161).build());
		cache.setMaxCount(12);
	}
}
