package unnamed;

/**
 * Sets only delay, timeout, load mode and session limit. It leaves retry and fallback flags
 * untouched and creates no loader.
 */
class TimeoutConfigurator implements AdRequestCallback {
    final EnterAdLoadListener host;

    TimeoutConfigurator(EnterAdLoadListener host) {
        this.host = host;
    }

    @Override
    public void configure(AdConfig config) {
        config.setRetryDelayMillis(host.owner.config.getRetryDelay());
        // timeout is configured in minutes
        config.setRetryTimeoutMillis(host.owner.config.getRetryTimeoutMinutes() * 60000L);
        config.setLoadMode(host.owner.config.getLoadMode());
        config.setSessionLimit(host.owner.config.getSessionLimit());
    }
}
