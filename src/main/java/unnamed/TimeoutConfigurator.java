/*
 * Copies the retry delay, show interval, load mode and show limit from the owner's config into the
 * request parameters, without enabling retry or creating a loader.
 */
package unnamed;

class TimeoutConfigurator implements AdRequestCallback {
    final EnterAdLoadListener host;

    TimeoutConfigurator(EnterAdLoadListener host) {
        this.host = host;
    }

    @Override
    public void configure(AdRequestParams config) {
        config.setRetryDelayMillis(host.owner.config.getTriggerTime());
        // the interval between shows is configured in minutes
        config.setIntervalMillis(host.owner.config.getSplitTime() * 60000L);
        // The load mode here comes from the config's show style.
        config.setLoadMode(host.owner.config.getShowStyle());
        config.setLimitCount(host.owner.config.getShowTime());
    }
}
