/*
 * Sends a click on the banner's close button to release, which removes the ad for good.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BottomAdController owner;

    CloseClickListener(BottomAdController controller) {
        this.owner = controller;
    }

    @Override
    public void onClick(View v) {
        owner.release();
    }
}
