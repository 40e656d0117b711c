/*
 * Callbacks for one ad load: show, click and close report the loaded ad object, load and release
 * report the AdSource, and failure reports an AdError.
 */
package unnamed;

import com.st.adsdk.AdError;
import com.st.adsdk.AdEvent;

public interface AdLoadCallback {
    void onShown(Object loadObject);

    void onClicked(Object loadObject);

    void onSourceLoaded(AdSource adSource);

    void onFailed(AdError error);

    void onClosed(Object loadObject);

    void onEvent(AdEvent event);

    void onReleased(AdSource adSource);

    void onVisibilityChanged(boolean visibility, AdSource adSource);

}
