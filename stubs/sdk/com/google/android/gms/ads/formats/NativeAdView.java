/* Stand-in for Google Mobile Ads' formats.NativeAdView (not served here): the base of the native ad views.
   Setting the ad counts one impression, puts its main image into the MediaView, and a click on the
   call-to-action view counts a click. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;
    private View callToActionView;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (nativeAd != null) {
                nativeAd.recordClick();
            }
        }
    };

    NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        // Only the call-to-action view takes clicks here.
    }

    public void setBodyView(View view) {
        // Only the call-to-action view takes clicks here.
    }

    public void setImageView(View view) {
        // The app fills the image view itself.
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setCallToActionView(View view) {
        if (callToActionView != null && callToActionView != view) {
            callToActionView.setOnClickListener(null);
        }
        callToActionView = view;
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (ad == null) {
            return;
        }
        if (mediaView != null && !ad.images.isEmpty()) {
            mediaView.setBackground(new BitmapDrawable(getResources(), ad.images.get(0).drawable.getBitmap()));
        }
        ad.recordImpression();
    }
}
