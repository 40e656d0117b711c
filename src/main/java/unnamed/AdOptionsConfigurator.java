/*
 * Fills the request options for the bottom banner module. It turns on caching and refresh, allows
 * one retry, sets a 50-height banner with smart-banner sizing, binds the ad_banner layout's icon,
 * title, body and call-to-action views, and applies the shared banner and native styles.
 */
package unnamed;

import com.facebook.ads.AdSize;
import com.st.classiccard.solitaire.R;

class AdOptionsConfigurator implements AdRequestCallback {

    final BottomAdModuleListener owner;

    AdOptionsConfigurator(BottomAdModuleListener listener) {
        this.owner = listener;
    }

    @Override
    public void configure(AdRequestParams options) {
        options.setEnabled(true);
        options.setCacheEnabled(true);
        options.setRetryCount(1);
        options.setRefreshEnabled(true);
        options.setBannerSize(new BannerSize(AdSize.BANNER_HEIGHT_50));
        options.setSizeAdapter(new AdSizeAdapter(com.google.android.gms.ads.AdSize.SMART_BANNER));
        options.setViewConfig(new AdViewBinder.ViewBinderBuilder(R.layout.ad_banner)
                .iconId(R.id.icon)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .callToActionId(R.id.native_ad_call_to_action)
                .build());
        options.setStyles(AdStyleSets.getBannerAndNativeStyles());
        // Comes from the controller's loadCount through the module listener, which is set only
        // when loadConfig finds a valid AB test.
        options.setPlacementId(owner.owner.loadCount);
        options.setMaxRetry(1);
    }
}
