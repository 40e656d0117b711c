/*
 * Fills the request parameters for a newly created menu ad module: one medium-rectangle ad per
 * load, up to 12 cached, non-Facebook banner and native styles, and a native layout that binds
 * title, icon, text, call-to-action and media views.
 */
package unnamed;

import com.st.classiccard.solitaire.R;
import com.google.android.gms.ads.AdSize;

class BannerRequestConfigurer implements AdRequestCallback {
	final BannerLoadListener parent;

	BannerRequestConfigurer(BannerLoadListener listener) {
		parent = listener;
	}

	@Override
	public void configure(AdRequestParams params) {
		params.setEnabled(true);
		params.setCount(1);
		params.setSizeAdapter(new AdSizeAdapter(AdSize.MEDIUM_RECTANGLE));
		params.setStyles(AdStyleSets.getNonFbBannerAndNativeStyles());
		// adType is read when configure runs, so the value loadConfig set just before module
		// creation is the one used.
		params.setClickSource(parent.adController.adType);
		params.setViewConfig(new AdViewBinder.ViewBinderBuilder(R.layout.ad_render_menu).titleId(R.id.native_title).iconId(R.id.icon).textId(R.id.native_text).callToActionId(R.id.native_cta).mediaViewId(R.id.native_media).build());
		params.setMaxCount(12);
	}
}
