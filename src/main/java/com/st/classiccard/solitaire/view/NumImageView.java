/*
 * Draws the stored integer as white, centred text on top of whatever the ImageView itself draws,
 * sized from the view's height.
 */
package com.st.classiccard.solitaire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one digit (0-9).
 */
public class NumImageView extends ImageView {

    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumImageView(Context context) {
        this(context, null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Any int is accepted and drawn whole. The content description keeps it readable by
     * accessibility services, and invalidate schedules onDraw.
     */
    public void setValue(int value) {
        this.value = value;
        setContentDescription(String.valueOf(value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size and baseline are both 80% of the height. For a 50 px view, the text is 40 px
        // and sits on y = 40.
        paint.setTextSize(getHeight() * 0.8f);
        canvas.drawText(String.valueOf(value), getWidth() / 2f, getHeight() * 0.8f, paint);
    }
}
