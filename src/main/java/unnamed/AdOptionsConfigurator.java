package unnamed;

import com.facebook.ads.AdSize;
import com.facebook.ads.R;

class AdOptionsConfigurator implements AdRequestCallback {

    final AdLoadCallback2 owner;

    AdOptionsConfigurator(AdLoadCallback2 controller) {
        this.owner = controller;
    }

    @Override
    public void configure(AdConfig options) {
        options.setEnabled(true);
        options.setCacheEnabled(true);
        options.setRetryCount(1);
        options.setSmartRefresh(true);
        options.setBannerSize(new BannerSize(AdSize.BANNER_HEIGHT_50));
        options.setSizeAdapter(new AdSizeAdapter(com.google.android.gms.ads.AdSize.SMART_BANNER));
        // This uses the same layout resource as the second branch of onAdLoaded.
        options.setViewBinder(new AdViewBuilder.ViewBinderBuilder(2131361840)
                .setIconId(R.id.icon)
                .setTitleId(R.id.native_ad_title)
                .setTextId(R.id.native_ad_body)
                .setCtaId(R.id.native_ad_call_to_action)
                .build());
        options.setStyleSets(AdStyleSets.getAllAdStyles());
        // The controller's loadCount comes from the AB config's getSplitTime1. With default
        // settings it keeps its previous value, which starts at 0.
        options.setPlacement(owner.owner.loadCount);
        options.setMaxRetry(1);
    }
}
