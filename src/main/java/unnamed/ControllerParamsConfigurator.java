package unnamed;

/**
 * Gives an existing launch-interstitial module the current config's count and interval.
 */
class ControllerParamsConfigurator implements AdRequestCallback {
    final EnterAdRequestCallback callback;

    ControllerParamsConfigurator(EnterAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void configure(AdRequestParams params) {
        params.setLimitCount(callback.controller.abConfig.getShowTime());
        params.setIntervalMillis(callback.controller.abConfig.getSplitTime() * 60000L);
    }
}
