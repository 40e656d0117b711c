/*
 * Keeps a banner AdView, and its destroy both notifies the callback and destroys that view.
 */
package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * Holds an AdView as adObject. sourceType 34 makes isBannerType true.
 */
public class AdViewSource extends AdSource {

    public AdViewSource() {

        this.sourceType = 34;
    }


    public AdView getAdView() {

        // A non-AdView stored through setAdObject makes this cast throw.
        return (this.adObject == null) ? null : (AdView) this.adObject;
    }

    @Override
    public Object getAdObject() {
        return getAdView();
    }

    @Override
    public void destroy() {

        super.destroy();
        final AdView adView = getAdView();

        if (adView != null) {

            adView.destroy();
        }
    }

}
