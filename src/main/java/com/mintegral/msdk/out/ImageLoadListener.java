/*
 * Loader callback that shows a loaded bitmap in LoadingActivity's image view and stores it on the
 * activity; failures are ignored.
 */
package com.mintegral.msdk.out;

import android.graphics.Bitmap;

import unnamed.ImageLoaderCallback;

class ImageLoadListener implements ImageLoaderCallback {

    final LoadingActivity activity;

    ImageLoadListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String url) {
        // Applies the bitmap only when the view's tag still equals this URL, so a late result for
        // another URL is dropped.
        if (this.activity.imageView != null && null != bitmap && !bitmap.isRecycled()
                && ((String) this.activity.imageView.getTag()).equals(url)) {
            this.activity.imageView.setImageBitmap(bitmap);
            this.activity.bitmap = bitmap;
        }
    }

    @Override
    public void onFailedLoad(String message, String url) {
    }
}
