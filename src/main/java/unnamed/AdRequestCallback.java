package unnamed;

/**
 * Receives the AdCache2 configuration through onConfigLoaded.
 */
public interface AdRequestCallback {
    void onConfigLoaded(AdCache2 configuration);
}
