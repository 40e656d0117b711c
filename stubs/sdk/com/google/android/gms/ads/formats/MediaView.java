/* Stand-in for Google Mobile Ads' formats.MediaView (not served here): shows the native ad's main image,
   which its NativeAdView sets; there is no video. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
