/*
 * Copies each animated float value onto the box view's cover image as its horizontal scale, so the
 * animator must produce floats.
 */
package com.st.classiccard.solitaire.lucky;

import android.animation.ValueAnimator;

class BoxScaleXListener implements ValueAnimator.AnimatorUpdateListener {

    final LuckyBoxView boxView;

    BoxScaleXListener(LuckyBoxView view) {
        this.boxView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        boxView.coverImage.setScaleX(scale);
    }
}
