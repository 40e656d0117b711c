/*
 * Copies the exit ad's config onto the request params whenever the ad module applies its cache,
 * and keeps the manager's primary filter in step with those params. It reaches the manager through
 * the owning ExitAdModuleListener.
 */
package unnamed;

class RequestConfigurer implements AdRequestCallback {
    final ExitAdModuleListener moduleListener;

    RequestConfigurer(ExitAdModuleListener moduleListener) {
        this.moduleListener = moduleListener;
    }

    @Override
    public void configure(AdRequestParams params) {
        params.setSplitTime1(moduleListener.controller.adConfig.getModuleId());
        params.setLimitCount(moduleListener.controller.adConfig.getShowTime());
        // Minutes to milliseconds: the default showTime1 of 90 gives 5,400,000 ms.
        params.setIntervalMillis(moduleListener.controller.adConfig.getShowTime1() * 60000L);
        params.setResultChoice(moduleListener.controller.adConfig.getReqInterval());
        params.setSplitTime(moduleListener.controller.adConfig.getSplitTime());
        // The first configure call builds the filter chain from these params; later calls hand the
        // params to the existing chain.
        if (moduleListener.controller.primaryFilter == null) {
            moduleListener.controller.primaryFilter = ExitAdManager.buildAdChain(moduleListener.controller, params);
        } else {
            moduleListener.controller.primaryFilter.configure(params);
        }
    }
}
