package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

/**
 * Told when an AdLoadManager has loaded and when it is destroyed.
 */
public interface AdSdkListener {
    void onLoaded(AdLoadManager adManager);

    void onDestroyed(AdLoadManager adManager);
}
