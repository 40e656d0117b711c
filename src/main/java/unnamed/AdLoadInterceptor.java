/*
 * Load hook returned by AdProviderFactory per ad type; it receives a manager and that manager's
 * load callback.
 */
package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

public interface AdLoadInterceptor {

    boolean intercept(AdLoadManager manager, AdLoadCallback callback);
}
