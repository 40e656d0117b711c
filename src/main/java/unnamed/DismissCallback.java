package unnamed;

/**
 * Closes the dialog whenever the ad manager reports a dismiss request.
 */
class DismissCallback extends AdEventAdapter {
    final AdDialog dialog;

    DismissCallback(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismissRequested(AdConfig config, AdSource source) {
        dialog.dismiss();
    }
}
