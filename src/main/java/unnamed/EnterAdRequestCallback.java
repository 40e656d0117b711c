package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdRequestBuilder;

class EnterAdRequestCallback implements AdRequestCallback {
    final EnterAdController controller;

    EnterAdRequestCallback(EnterAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onCreateRequest(AdRequestBuilder builder) {
        // New requests get a load strategy and the full params. Updates only rebind the listener
        // and swap in the update configurator.
        builder.setListener(controller);
        builder.setLoadStrategy(new AdLoadStrategy());
        builder.setParamsConfigurator(new EnterAdParamsConfigurator(this));
    }

    @Override
    public void onUpdateRequest(AdRequestBuilder builder) {
        builder.setListener(controller);
        builder.setParamsConfigurator(new EnterAdUpdateConfigurator(this));
    }
}
