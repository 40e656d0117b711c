/*
 * Plays a scale animation forward to its midpoint and then back again by mirroring any time past
 * the threshold. The view therefore reaches halfway between the from and to scales and ends at the
 * from scale.
 */
package com.st.classiccard.solitaire.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public class ReScaleAnimation extends ScaleAnimation {

    private float threshold = 0.5f;

    public ReScaleAnimation(float fromX,float toX,float fromY,float toY,
                            int pivotXType,float pivotXValue,int pivotYType,float pivotYValue){
        super(fromX,toX,fromY,toY,pivotXType,pivotXValue,pivotYType,pivotYValue);
    }

    public ReScaleAnimation(Context ctx, AttributeSet attrs)
    {
        super(ctx,attrs);
    }

    @Override
    protected void applyTransformation(float src, Transformation dst) {
        float interpolatedTime = src;
        // first phase interpolatedTime = (0.0, 0.5]
        // second phase interpolatedTime = (0.5, 1.0]
        if (src > threshold) {
            // For example, src 0.75 becomes 0.25, and src 1.0 becomes 0, which is the starting
            // scale.
            interpolatedTime = 1f - src;
        }
        super.applyTransformation(interpolatedTime, dst);
    }
}
