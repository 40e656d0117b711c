package unnamed;

import com.facebook.ads.R;

class EnterAdParamsConfigurator implements AdParamsConfigurator {
    final EnterAdRequestCallback callback;

    EnterAdParamsConfigurator(EnterAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void configure(AdRequestParams params) {
        // Keeps one preloaded, cacheable ad that loads automatically.
        params.setAutoLoad(true);
        params.setPreload(true);
        params.setCacheable(true);
        params.setAdCount(1);
        params.setSourceType(callback.controller.abConfig.getSourceType());
        // Interval is configured in minutes
        params.setIntervalMillis(callback.controller.abConfig.getIntervalMinutes()
                * 60000L);
        params.setMaxCount(callback.controller.abConfig.getMaxCount());
        params.setSources(AdSources.getDefaultSources());
        params.setStyle(callback.controller.abConfig.getStyle());
        params.setViewBinder(new NativeViewBinder.Builder(2131361845)
                .iconId(R.id.icon).titleId(2131230821)
                .mediaId(2131230720).bodyId(2131231258)
                .callToActionId(2131231161).build());
        params.setModuleId(5);
        // The controller's show strategy exists only after a request has been configured. Until
        // then tryShow skips its checks.
        callback.controller.showStrategy = EnterAdController.buildShowStrategyFor(callback.controller,
                params);
    }
}
