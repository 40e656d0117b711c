package unnamed;

class RequestConfigurer implements AdRequestCallback {
    final AdLoadListener2 adSettings;

    RequestConfigurer(AdLoadListener2 enterAdCallback) {
        adSettings = enterAdCallback;
    }

    @Override
    public void configure(AdCache2 adCache) {
        adCache.setSplitTime1(adSettings.controller.adConfig.getModuleId());
        adCache.setLimitCount(adSettings.controller.adConfig.getShowTime());
        // showTime1 is scaled by 60000 from minutes to milliseconds, so 90 becomes 5,400,000 ms.
        adCache.setIntervalMillis(adSettings.controller.adConfig.getShowTime1() * 60000L);
        adCache.setResultChoice(adSettings.controller.adConfig.getReqInterval());
        adCache.setSplitTime(adSettings.controller.adConfig.getSplitTime());
        // The first configure call builds the filter chain from this cache; later calls hand the
        // cache to the existing chain.
        if (adSettings.controller.primaryAd == null) {
            adSettings.controller.primaryAd = ExitAdManager.buildAdChain(adSettings.controller, adCache);
        } else {
            adSettings.controller.primaryAd.configure(adCache);
        }
    }
}
