/*
 * Base link of the filter chain: each method forwards to the next filter, so subclasses override
 * only what they gate and call super to continue.
 */
package unnamed;

import android.support.annotation.NonNull;

public class DelegatingAdFilter implements AdFilter {
    protected AdRequestParams config;
    protected boolean debug;
    /**
     * Must be non-null; a chain ends at a filter that does not delegate, such as
     * PassthroughAdFilter.
     */
    protected AdFilter next;

    public DelegatingAdFilter(@NonNull AdFilter next, @NonNull AdRequestParams params, boolean debug) {
        this(next);
        this.config = params;
        this.debug = debug;
    }

    /**
     * Leaves config null and debug false.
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
    public void configure(AdRequestParams params) {
        this.next.configure(params);
    }
}
