package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class BottomAdModuleListener implements AdSdkListener {

    final BottomAdController owner;

    BottomAdModuleListener(BottomAdController controller) {
        this.owner = controller;
    }

    /**
     * A new module gets the reporter, the controller as its listener and the banner options. An
     * existing one only gets the controller as its listener again.
     */
    @Override
    public void onModuleCreated(AdLoadManager manager) {
        manager.addListener(new AdStatisticsReporter());
        manager.addListener(owner);
        manager.applyCache(new AdOptionsConfigurator(this));
    }

    @Override
    public void onModuleReady(AdLoadManager manager) {
        manager.addListener(owner);
    }
}
