/*
 * Shows each frame of a float animation in the text view, formatted by the view's decimalFormat
 * and, when useSeparator is set, also passed through formatNumber.
 */
package com.st.classiccard.solitaire.view;

import android.animation.ValueAnimator;

class DecimalUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final NumberRunningTextView textView;

    DecimalUpdateListener(NumberRunningTextView view)
    {
        super();
        this.textView = view;

    }
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        float value = (Float)valueAnimator.getAnimatedValue();
        // Going through String.valueOf before parseDouble keeps the float's short decimal form:
        // 0.1f becomes 0.1 rather than the 0.10000000149011612 that direct widening gives.
        String formatText = this.textView.decimalFormat.format(Double.parseDouble(String.valueOf(value)));
        if (this.textView.useSeparator)
        {
            this.textView.setText(NumberRunningTextView.formatNumber(formatText));
        }
        else
        {
            this.textView.setText(formatText);
        }
    }
}
