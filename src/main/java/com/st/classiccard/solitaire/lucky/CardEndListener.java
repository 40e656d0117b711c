/*
 * Once the animator ends and the adapter's default handling runs, clears any view-level Animation
 * still attached to the card view.
 */
package com.st.classiccard.solitaire.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CardEndListener extends AnimatorListenerAdapter {

    final LuckyCardView cardView;

    CardEndListener(LuckyCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        cardView.clearAnimation();
    }
}
