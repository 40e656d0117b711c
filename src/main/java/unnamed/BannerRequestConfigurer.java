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
		cache.setViewConfig(new AdViewBuilder.ViewBinderBuilder(R.layout.ad_render_menu).titleId(R.id.native_title).iconId(R.id.icon).textId(R.id.native_text).callToActionId(R.id.native_cta).mediaViewId(R.id.native_media).build());
		cache.setMaxCount(12);
	}
}
