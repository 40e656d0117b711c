package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class ExitAdModuleListener implements AdSdkListener {
    final ExitAdManager controller;

    ExitAdModuleListener(ExitAdManager exitAdManager) {
        controller = exitAdManager;
    }

    @Override
    public void onModuleCreated(AdLoadManager adLoadModule) {
        // The controller is registered for a new module and for an existing one, so ad events
        // reach it either way.
        adLoadModule.addListener(controller);
        adLoadModule.addListener(new AdStatisticsReporter());
        // Only a new module adds statistics reporting; both apply the exit ad's filter settings.
        adLoadModule.applyCache(new RequestConfigurer(this));
    }

    @Override
    public void onModuleReady(AdLoadManager adLoadModule) {
        adLoadModule.addListener(controller);
        adLoadModule.applyCache(new RequestConfigurer(this));
    }
}
