/*
 * A chainable ad gate that can be configured, asked for permission, and reset.
 */
package unnamed;

public interface AdFilter {
    void reset();
    String getVersion();
    void configure(AdRequestParams params);
    boolean isAllowed();
}
