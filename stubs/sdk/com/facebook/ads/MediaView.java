/* Stand-in for Facebook Audience Network's MediaView (not served here): shows the native ad's cover as a
   solid colour; there is no video. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoplay(boolean autoplay) {
        // No video is played here, so there is nothing to start.
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        if (nativeAd != null && nativeAd.getAdCoverImage() != null) {
            ImageView cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            cover.setImageDrawable(new ColorDrawable(nativeAd.getAdCoverImage().color));
            addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
