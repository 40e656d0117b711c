package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

/**
 * Told by AdManager.getOrCreateModule whether the module's AdLoadManager was just created or already
 * existed, so the caller can register its listeners and configurers on it.
 */
public interface AdSdkListener {
    void onModuleCreated(AdLoadManager adManager);

    void onModuleReady(AdLoadManager adManager);
}
