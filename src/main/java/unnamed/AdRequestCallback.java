package unnamed;

/**
 * Fills in a module's AdCache2 request settings; AdLoadManager.applyCache runs it.
 */
public interface AdRequestCallback {
    void configure(AdCache2 configuration);
}
