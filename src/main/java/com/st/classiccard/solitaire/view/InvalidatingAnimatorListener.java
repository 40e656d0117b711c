/*
 * Ties the shared StateUpdater flags to an animation's lifetime: start marks it running and
 * invalidating, and end clears pending, running and invalidatePending and redraws the view.
 */
package com.st.classiccard.solitaire.view;

import android.animation.Animator;

class InvalidatingAnimatorListener implements Animator.AnimatorListener
{
    final StateUpdater owner;

    InvalidatingAnimatorListener(StateUpdater updater)
    {
        super();
        this.owner = updater;
    }

    public void onAnimationStart(Animator animator)
    {
        this.owner.running = true;
        this.owner.invalidating = true;
    }

    public void onAnimationEnd(Animator animator)
    {
        this.owner.pending = false;
        this.owner.running = false;
        this.owner.view.invalidate();
        this.owner.invalidatePending = false;
    }

    /**
     * Can stay empty because Animator.cancel also delivers onAnimationEnd, so the flags are still
     * reset after a cancel.
     */
    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
