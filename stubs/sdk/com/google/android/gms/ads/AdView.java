/* Stand-in for Google Mobile Ads' banner AdView (not served here): a plain solid-colour view. No network
   access. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF4285F4);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void destroy() {
        // Nothing was loaded, so there is nothing to release.
    }
}
