/*
 * Hands out lazily created instances: ad type 2 gets the InterstitialAdProvider, and any other
 * type gets the NativeAdLoader built with the application context. Both are kept in static fields,
 * so repeated calls return the same object.
 */
package unnamed;

import com.st.classiccard.solitaire.MainApp;

public class AdProviderFactory {
    private static NativeAdLoader nativeLoader;
    private static InterstitialAdProvider interstitialProvider;

    public static AdLoadInterceptor getProvider(int adType) {
        if (adType == 2) {
            if (interstitialProvider == null) {
                interstitialProvider = new InterstitialAdProvider();
            }
            return interstitialProvider;
        } else {
            if (nativeLoader == null) {
                nativeLoader = new NativeAdLoader(MainApp.getAppContext());
            }
            return nativeLoader;
        }
    }
}
