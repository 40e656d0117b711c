package unnamed;

/**
 * Closes the dialog once the ad manager reports a click on its ad.
 */
class DismissCallback extends AdEventAdapter {
    final AdDialog dialog;

    DismissCallback(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClicked(AdRequestParams config, AdSource source) {
        dialog.dismiss();
    }
}
