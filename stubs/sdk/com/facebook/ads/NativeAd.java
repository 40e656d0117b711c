/* Stand-in for Facebook Audience Network's NativeAd (not served here): a plain ad with fixed texts and
   solid-colour images; it reports its impression when a view is registered and a tap on that view as its
   click. No network access. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {
    private final Image adIcon = new Image(0xFF4267B2, 128, 128);
    private final Image adCoverImage = new Image(0xFF8B9DC3, 1200, 628);
    private View registeredView;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public String getAdTitle() {
        return "Test Ad";
    }

    public String getAdBody() {
        return "This is a test ad.";
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The view now shows the ad: the impression is reported, and a tap on the view is the ad's click. */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
        }
        registeredView = null;
    }

    /**
     * Shows the image's solid colour at once; nothing is downloaded.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null && imageView != null) {
            imageView.setImageDrawable(new ColorDrawable(image.color));
        }
    }

    public static class Image {
        final int color;
        private final int width;
        private final int height;

        Image(int color, int width, int height) {
            this.color = color;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
