package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class AdLoadCallback2 implements AdSdkListener {

    final BottomAdController owner;

    AdLoadCallback2(BottomAdController controller) {
        this.owner = controller;
    }

    /**
     * On success the controller is set as the load strategy. On failure only a destroy callback is
     * attached.
     */
    @Override
    public void onAdLoaded(AdLoadManager manager) {
        manager.addReporter(new AdStatisticsReporter());
        manager.setStrategy(owner);
        manager.setOptionsConfigurator(new AdOptionsConfigurator(this));
    }

    @Override
    public void onAdFailure(AdLoadManager manager) {
        manager.addListener(new DestroyCallbackAdapter(this));
    }
}
