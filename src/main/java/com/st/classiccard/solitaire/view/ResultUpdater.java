package com.st.classiccard.solitaire.view;

import android.view.View;

/**
 * Posted by CompleteView.showResult once the rank has arrived: the "no rank yet" text gives way to
 * it.
 */
class ResultUpdater implements Runnable {

    final CompleteView view;

    ResultUpdater(CompleteView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.titleText.setVisibility(View.GONE);
    }
}
