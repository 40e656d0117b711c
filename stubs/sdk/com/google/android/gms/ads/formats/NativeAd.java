/* Stand-in for Google Mobile Ads' formats.NativeAd (not served here): the base of the plain native ads,
   holding their solid-colour images. */
package com.google.android.gms.ads.formats;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    final Image icon;
    final List<Image> images;

    NativeAd(int iconColor, int imageColor) {
        icon = new Image(96, 96, iconColor);
        images = Collections.singletonList(new Image(600, 314, imageColor));
    }

    /**
     * A solid-colour bitmap; there is no image URL.
     */
    public static class Image {
        final BitmapDrawable drawable;

        Image(int width, int height, int color) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return null;
        }
    }
}
