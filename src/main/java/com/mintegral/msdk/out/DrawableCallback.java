package com.mintegral.msdk.out;

import android.graphics.drawable.Drawable;

/**
 * Single-method callback that receives a loaded Drawable p0 along with an int p1.
 */
public interface DrawableCallback {
    void onDrawableLoaded(final Drawable p0, final int p1);
}
