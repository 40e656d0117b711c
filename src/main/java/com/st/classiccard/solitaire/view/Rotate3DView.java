package com.st.classiccard.solitaire.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Waiting spinner of the lucky box: turns about its vertical axis, once a second, while it is
 * shown.
 */
public class Rotate3DView extends ImageView {

    private ObjectAnimator spin;

    public Rotate3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin = ObjectAnimator.ofFloat(this, "rotationY", 0f, 360f);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The super constructor may call this before spin exists.
        if (spin == null) {
            return;
        }
        if (isShown()) {
            spin.start();
        } else {
            spin.cancel();
        }
    }
}
