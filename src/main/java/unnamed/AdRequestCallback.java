package unnamed;

/**
 * Fills in a module's request settings (AdRequestParams); AdLoadManager.applyCache runs it.
 */
public interface AdRequestCallback {
    void configure(AdRequestParams configuration);
}
