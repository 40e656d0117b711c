package unnamed;

import android.view.View;

/**
 * Base for presenters that look up their views through the host.
 * Subclasses find their views via {@link #findView(int)}.
 */
public abstract class ViewPresenter {

    protected LauncherPresenter host;
    protected IntervalGate throttle;

    public ViewPresenter(LauncherPresenter host) {
        this.host = host;
        // Each presenter gets its own gate with an interval of 300, so throttling is per
        // presenter.
        this.throttle = new IntervalGate(300L);
    }

    /**
     * Convenience helper — finds a view under the host's root view.
     */
    protected View findView(int id) {
        return host.getRootView().findViewById(id);
    }

    protected void release() {
        // After release the host is null, so subclass handlers must check it first.
        host = null;
    }
}
