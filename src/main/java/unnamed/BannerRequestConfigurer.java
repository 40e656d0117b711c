package unnamed;

import com.st.classiccard.solitaire.R;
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
		cache.setSizeAdapter(new AdSizeAdapter(AdSize.MEDIUM_RECTANGLE));
		cache.setStyles(AdStyleSets.getNonFbBannerAndNativeStyles());
		cache.setClickSource(parent.adController.adType);
		cache.setViewConfig(new AdViewBuilder.ViewBinderBuilder(2131361890).titleId(2131230821).iconId(R.id.icon).textId(2131230720).callToActionId(2131231258).mediaViewId(2131231161).build());
		cache.setMaxCount(12);
	}
}
