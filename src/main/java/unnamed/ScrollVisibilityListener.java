/*
 * Implements the scroll view's edge callbacks for one shop row. Each callback maps its flag to a
 * visibility for its own indicator: the primary flag drives the first view and the secondary flag
 * drives the second.
 */
package unnamed;

import android.view.View;

import com.st.classiccard.solitaire.view.ScrollViewCustom;

/**
 * Shows or hides the two indicator views as the scroll view reports each edge. INVISIBLE keeps
 * their layout space.
 */
class ScrollVisibilityListener implements ScrollViewCustom.ScrollListener {

    ScrollVisibilityListener(ShopDialog shopDialog, View primaryView, View secondaryView) {
        this.shopDialog = shopDialog;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    final ShopDialog shopDialog;
    final View primaryView;
    final View secondaryView;

    @Override
    public void onPrimaryScrollChanged(boolean reached) {
        int newVisibility;
        // A reached edge hides its indicator, since there is nothing more to scroll that way;
        // otherwise the indicator shows.
        if (reached) {
            newVisibility = View.INVISIBLE;
        } else {
            newVisibility = View.VISIBLE;
        }
        // Visibility is only written when it changes, so repeated callbacks with the same flag
        // leave the view alone.
        if (this.primaryView.getVisibility() != newVisibility) {
            this.primaryView.setVisibility(newVisibility);
        }
    }

    @Override
    public void onSecondaryScrollChanged(boolean reached) {
        int newVisibility;
        if (reached) {
            newVisibility = View.INVISIBLE;
        } else {
            newVisibility = View.VISIBLE;
        }
        if (this.secondaryView.getVisibility() != newVisibility) {
            this.secondaryView.setVisibility(newVisibility);
        }
    }
}
