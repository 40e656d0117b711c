/*
 * Base for presenters bound to a host's activity: the constructor captures the activity and system
 * preferences, and detach drops the activity reference.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityPresenter {
    protected PrefsStore preferences;
    protected ActivityHost host;
    public Activity activity;

    public ActivityPresenter(final ActivityHost host) {
        super();
        this.host = host;
        this.activity = host.getActivity();
        this.preferences = PrefsRegistry.getSystemPrefs();
    }

    public void detach() {
        this.activity = null;
    }

    /**
     * After detach, this reports true even if the activity is still running.
     */
    public boolean isActivityGone() {
        return this.activity == null || this.activity.isFinishing();
    }
}
