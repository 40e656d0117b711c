package com.mintegral.msdk.out;

import android.graphics.drawable.Drawable;

/**
 * Single-method callback that receives a loaded Drawable along with an int.
 */
public interface DrawableCallback {
    void onDrawableLoaded(final Drawable drawable, final int p1);
}
