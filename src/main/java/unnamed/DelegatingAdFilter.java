package unnamed;

import android.support.annotation.NonNull;

/**
 * Forwards every call unchanged to next; subclasses add their own check before delegating.
 */
public class DelegatingAdFilter implements AdFilter {
    protected AdCache2 config;
    protected boolean debug;
    protected AdFilter next;

    public DelegatingAdFilter(@NonNull AdFilter next, @NonNull AdCache2 adCache2, boolean debug) {
        this(next);
        this.config = adCache2;
        this.debug = debug;
    }

    /**
     * Leaves config null and debug false, so subclasses built this way must not rely on them.
     */
    public DelegatingAdFilter(@NonNull AdFilter next) {
        this.next = next;
    }

    @Override
    public boolean isAllowed() {
        return this.next.isAllowed();
    }

    @Override
    public void reset() {
        this.next.reset();
    }

    @Override
    public String getVersion() {
        return this.next.getVersion();
    }

    @Override
    public void configure(AdCache2 adCache2) {
        this.next.configure(adCache2);
    }
}
