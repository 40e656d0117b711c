/*
 * Makes the card view visible as soon as the animator starts, so the card can begin hidden. Clears
 * any view-level Animation left on it when the animator ends.
 */
package com.st.classiccard.solitaire.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CardStartListener extends AnimatorListenerAdapter {

    final LuckyCardView cardView;

    CardStartListener(LuckyCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        cardView.clearAnimation();
    }
}
