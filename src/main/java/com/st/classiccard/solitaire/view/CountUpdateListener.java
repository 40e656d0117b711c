/*
 * Writes each frame of an integer animation into the text view as plain digits, with no formatting
 * or separators.
 */
package com.st.classiccard.solitaire.view;

import android.animation.ValueAnimator;

class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final NumberRunningTextView textView;

    CountUpdateListener(NumberRunningTextView view)
    {
        super();
        this.textView = view;
    }
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // Needs an animator that produces Integer values, such as one from ofInt; Float values
        // would throw ClassCastException here.
        int value = (Integer)valueAnimator.getAnimatedValue();
        this.textView.setText(String.valueOf(value));
    }
}
