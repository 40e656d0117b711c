/*
 * Tracks a running-number animation on the shared StateUpdater. When the animation ends, it clears
 * the running state, schedules the next step, and delivers any finish or complete notification
 * requested while it ran.
 */
package com.st.classiccard.solitaire.view;

import android.animation.Animator;

class RunningTextAnimatorListener implements Animator.AnimatorListener
{
    final StateUpdater owner;

    RunningTextAnimatorListener(StateUpdater updater)
    {
        super();
        this.owner = updater;
    }

    public void onAnimationStart(Animator animator)
    {
        this.owner.running = true;
    }

    public void onAnimationEnd(Animator animator)
    {
        this.owner.pending = false;
        this.owner.running = false;
        this.owner.scheduleStep(0x21);
        // Each request flag is reset even when no callback is set, so a request fires at most once
        // and does not carry into a later run; finished is reported before completed.
        if (owner.finishRequested)
        {
            if (owner.finishCallback != null)
            {
                owner.finishCallback.onValueFinished(this.owner.view);
            }
            owner.finishRequested = false;
        }
        if (owner.completeRequested)
        {
            if (owner.finishCallback != null)
            {
                owner.finishCallback.onValueCompleted(this.owner.view);
            }
            owner.completeRequested = false;
        }
    }

    public void onAnimationCancel(Animator animator)
    {
    }
    public void onAnimationRepeat(Animator animator)
    {
    }
}
