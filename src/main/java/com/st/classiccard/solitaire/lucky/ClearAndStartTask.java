/*
 * Runnable that first drops any view Animation on the listener's owning card view, then starts
 * that view's fade-out animator.
 */
package com.st.classiccard.solitaire.lucky;

class ClearAndStartTask implements Runnable {

    final LuckyCardView.DelayedAnimationListener listener;

    ClearAndStartTask(LuckyCardView.DelayedAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.clearAnimation();
        listener.owner.fadeOutAnimator.start();
    }
}
