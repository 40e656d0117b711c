/*
 * Interpolates a Float from start toward end by subtracting a cosine oscillation under exponential
 * decay, so the value swings around end and settles there.
 */
package com.st.classiccard.solitaire.anim;

import android.animation.TypeEvaluator;

public class DampedCosineEvaluator implements TypeEvaluator {
  
    float damping;
    float frequency;
    
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float)startValue;
        Float end = (Float)endValue;
    
        return compute(fraction, start, end);
    }
    
    public DampedCosineEvaluator(float damping, float frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    public Float compute(float fraction, Float start, Float end) {
        // Fraction 0 gives exactly start, since e^0 and cos 0 both equal 1.
        return end - (float)((end - start) * Math.pow(Math.E, -1.0f * damping * fraction) * Math.cos(frequency * fraction));
    }

}
