/*
 * Click handler for the price dialog's OK button. It dismisses only that ResultDialog and leaves
 * the shop dialog open.
 */
package unnamed;

import android.view.View;

class ShopMessageCloseListener implements View.OnClickListener {

    ShopMessageCloseListener(ShopDialog shopDialog,final ResultDialog dialog2) {
        this.shopDialog=shopDialog;
        this.dialog=dialog2;
    }

    final ShopDialog shopDialog;
    final ResultDialog dialog;

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
