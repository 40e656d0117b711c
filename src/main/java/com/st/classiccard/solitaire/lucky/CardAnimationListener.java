package com.st.classiccard.solitaire.lucky;

import android.view.View;
import android.view.animation.Animation;

class CardAnimationListener implements Animation.AnimationListener {

    final LuckyCardView cardView;

    CardAnimationListener(LuckyCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Shows the reward and turns the card image to its face only when a resource id is set,
        // since 0 means none. It then chains the scale-in animation.
        cardView.frontView.setVisibility(View.VISIBLE);
        if (cardView.faceImageResId != 0) {
            cardView.cardImage.setImageResource(cardView.faceImageResId);
        }
        cardView.startAnimation(cardView.scaleInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
