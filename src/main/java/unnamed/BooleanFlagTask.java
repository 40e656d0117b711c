/*
 * Defers toggling the ads on the given controller: run passes the flag captured at construction to
 * setEnabled.
 */
package unnamed;

class BooleanFlagTask implements Runnable {
    final AdController settings;
    final boolean enabled;

    BooleanFlagTask(AdController settings, boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override public void run() {
        settings.ads.setEnabled(enabled);
    }
}
