package unnamed;

class RequestConfigurer implements AdRequestCallback {
    final EnterAdCallback adSettings;

    RequestConfigurer(EnterAdCallback enterAdCallback) {
        adSettings = enterAdCallback;
    }

    @Override
    public void configure(AdCache2 adCache) {
        adCache.setSplitTime1(adSettings.enterController.adConfig.getModuleId());
        adCache.setAdmobChoice(adSettings.enterController.adConfig.getShowTime());
        // showTime1 is scaled by 60000 from minutes to milliseconds, so 90 becomes 5,400,000 ms.
        adCache.setShowTime1(adSettings.enterController.adConfig.getShowTime1() * 60000L);
        adCache.setResultChoice(adSettings.enterController.adConfig.getReqInterval());
        adCache.setSplitTime(adSettings.enterController.adConfig.getSplitTime());
        // The first configure call builds the filter chain from this cache; later calls hand the
        // cache to the existing chain.
        if (adSettings.enterController.callback == null) {
            adSettings.enterController.callback = EnterAdController.buildAdChain(adSettings.enterController, adCache);
        } else {
            adSettings.enterController.callback.onLoaded(adCache);
        }
    }
}
