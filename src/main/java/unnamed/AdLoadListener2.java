package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class AdLoadListener2 implements AdSdkListener {
    final ExitAdManager controller;

    AdLoadListener2(ExitAdManager exitAdManager) {
        controller = exitAdManager;
    }

    @Override
    public void onLoaded(AdLoadManager adLoadModule) {
        // The controller is registered on success and on failure, so ad events reach it either
        // way.
        adLoadModule.addListener(controller);
        adLoadModule.addListener(new AdStatisticsReporter());
        // Only a successful load adds statistics reporting and the socket configurer.
        adLoadModule.addListener(new SocketConfigurer(this));
    }

    @Override
    public void onFailed(AdLoadManager adLoadModule) {
        adLoadModule.addListener(controller);
        adLoadModule.addListener(new SocketRefresher(this));
    }
}
