package unnamed;

class ControllerParamsConfigurator implements AdParamsConfigurator {
    final ControllerRequestCallback callback;

    ControllerParamsConfigurator(ControllerRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void configure(AdRequestParams params) {
        params.setAbConfig(callback.controller.abConfig);
        params.setExtras(callback.controller.extras);
    }
}
