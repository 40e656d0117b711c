package com.st.classiccard.solitaire.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Text that counts up from 0 to the value it is given, after the set delay: whole numbers through
 * CountUpdateListener, decimal ones through DecimalUpdateListener (two places, with thousands
 * separators).
 */
public class NumberRunningTextView extends TextView {

    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    boolean useSeparator = true;
    private int delay;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setValue(String value) {
        if (animator != null) {
            animator.cancel();
        }
        setText("0");
        if (value.contains(".")) {
            animator = ValueAnimator.ofFloat(0f, Float.parseFloat(value));
            animator.addUpdateListener(new DecimalUpdateListener(this));
        } else {
            animator = ValueAnimator.ofInt(0, (int) Long.parseLong(value));
            animator.addUpdateListener(new CountUpdateListener(this));
        }
        animator.setDuration(1000);
        animator.setStartDelay(delay);
        animator.start();
    }

    /**
     * Puts a comma between each group of three digits before the decimal point: "1234567.50"
     * becomes "1,234,567.50".
     */
    static String formatNumber(String number) {
        int point = number.indexOf('.');
        int end = point < 0 ? number.length() : point;
        int start = number.startsWith("-") ? 1 : 0;
        StringBuilder text = new StringBuilder(number);
        for (int i = end - 3; i > start; i -= 3) {
            text.insert(i, ',');
        }
        return text.toString();
    }
}
