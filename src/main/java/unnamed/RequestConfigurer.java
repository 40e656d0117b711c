package unnamed;

class RequestConfigurer implements AdRequestCallback {
    final ExitAdModuleListener adSettings;

    RequestConfigurer(ExitAdModuleListener enterAdCallback) {
        adSettings = enterAdCallback;
    }

    @Override
    public void configure(AdRequestParams params) {
        params.setSplitTime1(adSettings.controller.adConfig.getModuleId());
        params.setLimitCount(adSettings.controller.adConfig.getShowTime());
        // showTime1 is scaled by 60000 from minutes to milliseconds, so 90 becomes 5,400,000 ms.
        params.setIntervalMillis(adSettings.controller.adConfig.getShowTime1() * 60000L);
        params.setResultChoice(adSettings.controller.adConfig.getReqInterval());
        params.setSplitTime(adSettings.controller.adConfig.getSplitTime());
        // The first configure call builds the filter chain from these params; later calls hand the
        // params to the existing chain.
        if (adSettings.controller.primaryAd == null) {
            adSettings.controller.primaryAd = ExitAdManager.buildAdChain(adSettings.controller, params);
        } else {
            adSettings.controller.primaryAd.configure(params);
        }
    }
}
