/* Stand-in for Google Mobile Ads' formats.NativeAppInstallAdView (not served here): see NativeAdView. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        // Only the call-to-action view takes clicks here.
    }
}
