/*
 * Implements AdLoadInterceptor with an intercept that returns false for every manager and
 * callback, without reading either.
 */
package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

public class InterstitialAdProvider implements AdLoadInterceptor{
    @Override
    public boolean intercept(AdLoadManager manager, AdLoadCallback callback) {
        return false;
    }
}
