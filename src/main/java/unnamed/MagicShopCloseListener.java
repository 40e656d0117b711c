/*
 * Click handler that dismisses the magic shop dialog it was built with, whichever view is clicked.
 */
package unnamed;

import android.view.View;

class MagicShopCloseListener implements View.OnClickListener {
    final MagicShopDialog host;

    MagicShopCloseListener(MagicShopDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dismiss();
    }
}
