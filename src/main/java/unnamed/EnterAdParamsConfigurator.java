/*
 * Fills the launch interstitial's request params from the controller's AB config, then stores on
 * the controller a show strategy built around those same params. EnterAdRequestCallback passes it
 * to applyCache when the module is first created. With the default config, the interval is 3 ×
 * 60000 = 180000 ms and the limit is 6 shows.
 */
package unnamed;

import com.st.classiccard.solitaire.R;

class EnterAdParamsConfigurator implements AdRequestCallback {
    final EnterAdRequestCallback callback;

    EnterAdParamsConfigurator(EnterAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void configure(AdRequestParams params) {
        params.setAutoLoad(true);
        params.setPreloadEnabled(true);
        params.setCacheEnabled(true);
        params.setCount(1);
        params.setSource(callback.controller.abConfig.getAdmobChoice());
        // Interval is configured in minutes
        params.setIntervalMillis(callback.controller.abConfig.getSplitTime()
                * 60000L);
        params.setLimitCount(callback.controller.abConfig.getShowTime());
        params.setStyles(AdStyleSets.getAllNativeAndInterstitialStyles());
        params.setLoadMode(callback.controller.abConfig.getShowStyle());
        params.setViewConfig(new AdViewBinder.ViewBinderBuilder(R.layout.ad_render_enter)
                .iconId(R.id.icon).titleId(R.id.native_title)
                .mediaViewId(R.id.native_text).textId(R.id.native_cta)
                .callToActionId(R.id.native_media).build());
        params.setModuleId(5);
        // Done last, so the filter chain is handed params whose interval and limit are already
        // set.
        callback.controller.showStrategy = EnterAdController.buildShowStrategyFor(callback.controller,
                params);
    }
}
