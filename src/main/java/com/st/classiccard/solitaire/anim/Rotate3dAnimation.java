/*
 * Rotates a view about the vertical axis between two angles while moving it along the depth axis,
 * using a Camera to build a 3D matrix for each frame. initialize must run before
 * applyTransformation, because it creates the Camera. When reverse is set, the depth offset grows
 * from zero to depth; otherwise it shrinks from depth to zero.
 */
package com.st.classiccard.solitaire.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;
   

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
            float pivotX, float pivotY, float depth, boolean reverse) {
                this.fromDegrees = fromDegrees;
                this.toDegrees = toDegrees;
                this.pivotX = pivotX;
                this.pivotY = pivotY;
                this.depth = depth;
                this.reverse = reverse;
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                camera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
                final float fromDegrees = this.fromDegrees;
                // The angle is linear in time, so going from 0 to 180 degrees gives 45 at time
                // 0.25.
                float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

                final float centerX = pivotX;
                final float centerY = pivotY;
                final Camera camera = this.camera;
                final Matrix matrix = t.getMatrix();
                // save and restore stop the translate and rotate calls from adding up across
                // frames.
                camera.save();
                if (reverse) {
                   camera.translate(0.0f, 0.0f, depth * interpolatedTime);
                } else {
                   camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
                }
                camera.rotateY(degrees);
                camera.getMatrix(matrix);
                camera.restore();
            // Shifting by the pivot before and after the camera matrix makes the rotation turn
            // about (pivotX, pivotY) and not the view's origin.
            matrix.preTranslate(-centerX, -centerY);
                matrix.postTranslate(centerX, centerY);
        }
    }
