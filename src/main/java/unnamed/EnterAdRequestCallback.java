package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;

class EnterAdRequestCallback implements AdSdkListener {
    final EnterAdController controller;

    EnterAdRequestCallback(EnterAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onModuleCreated(AdLoadManager builder) {
        // A new module gets a load strategy and the full params. An existing one only rebinds the
        // listener and takes the update configurator.
        builder.addListener(controller);
        builder.onLoaderCreated(new PassthroughAdFilter());
        builder.applyCache(new EnterAdParamsConfigurator(this));
    }

    @Override
    public void onModuleReady(AdLoadManager builder) {
        builder.addListener(controller);
        builder.applyCache(new ControllerParamsConfigurator(this));
    }
}
