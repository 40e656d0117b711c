package com.st.classiccard.solitaire.view;

import android.view.View;

/**
 * Redraw state of the win panel: posted by CompleteView.handleState once the rank row has changed,
 * it redraws the view. RunningTextAnimatorListener and InvalidatingAnimatorListener keep the state
 * of a running number in it.
 */
class StateUpdater implements Runnable {

    final CompleteView view;
    boolean running;
    boolean pending;
    boolean invalidating;
    boolean invalidatePending;
    boolean finishRequested;
    boolean completeRequested;
    FinishCallback finishCallback;

    StateUpdater(CompleteView view) {
        this.view = view;
    }

    /** Redraws the view after the given delay in milliseconds. */
    void scheduleStep(int delay) {
        view.postInvalidateDelayed(delay);
    }

    @Override
    public void run() {
        view.invalidate();
    }

    interface FinishCallback {
        void onValueFinished(View view);

        void onValueCompleted(View view);
    }
}
