/*
 * Terminal filter: it always allows, keeps no state, and ignores reset and configure, so a chain
 * ending here passes.
 */
package unnamed;

public class PassthroughAdFilter implements AdFilter {
    public PassthroughAdFilter() {
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public void configure(AdRequestParams params) {
    }
}
