/* Stand-in for Facebook Audience Network's NativeAd (not served here): a plain ad with fixed texts and
   solid-colour images. No network access. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {
    private final Image adIcon = new Image(0xFF4267B2, 128, 128);
    private final Image adCoverImage = new Image(0xFF8B9DC3, 1200, 628);
    private View registeredView;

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

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public void unregisterView() {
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
