/*
 * Opens the store page of the promoted app when the exit dialog's promo image is tapped, then logs
 * the click.
 */
package unnamed;

import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {
    final ExitDialogTask parentTask;
    MarketLinkClickListener(ExitDialogTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(View v) {
        // The store app URI carries a campaign referrer; the web store page is passed as the
        // second address.
        AdClickHandler.open(parentTask.presenter.activity.getApplicationContext(),
				"market://details?id=com.st.freecell.solitaire&referrer=utm_source%3Dself_commend%26utm_campaign%3Dclassic_exitpage",
				"https://play.google.com/store/apps/details?id=com.st.freecell.solitaire");
            EventLogger.trackSimpleEvent("epcarry_click");
    }
}
