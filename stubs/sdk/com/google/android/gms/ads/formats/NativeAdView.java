/* Stand-in for Google Mobile Ads' formats.NativeAdView (not served here): the base of the native ad views.
   Setting the ad puts its main image into the MediaView. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        // Views are filled by the app itself.
    }

    public void setBodyView(View view) {
        // Views are filled by the app itself.
    }

    public void setImageView(View view) {
        // The app fills the image view itself.
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setCallToActionView(View view) {
        // The app's call-to-action view keeps its own click handling.
    }

    public void setNativeAd(NativeAd ad) {
        if (ad != null && mediaView != null && !ad.images.isEmpty()) {
            mediaView.setBackground(new BitmapDrawable(getResources(), ad.images.get(0).drawable.getBitmap()));
        }
    }
}
