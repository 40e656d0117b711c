package unnamed;

/**
 * One link in a chain of checks; isAllowed decides whether a request passes this link.
 */
public interface AdFilter {
    void reset();
    String getVersion();
    void configure(AdCache2 adCache2);
    boolean isAllowed();
}
