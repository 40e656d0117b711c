/* Stand-in for Google Mobile Ads' formats.NativeContentAdView (not served here): see NativeAdView. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
        // Only the call-to-action view takes clicks here.
    }
}
