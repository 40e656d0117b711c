package com.st.classiccard.solitaire.lucky;

import com.st.classiccard.solitaire.anim.AnimationCallbacks;

class BoxResetTask implements AnimationCallbacks.OnFinishListener {

    final LuckyBoxView boxView;

    BoxResetTask(LuckyBoxView view) {
        this.boxView = view;
    }

    @Override
    public void onComplete() {
        boxView.openBox();
        // Cancels any rotation and drops the reference, so later calls skip it. The cover image is
        // then cleared.
        if (boxView.rotateAnimation != null) {
            boxView.rotateAnimation.cancel();
            boxView.rotateAnimation = null;
        }
        boxView.coverImage.setImageDrawable(null);
    }
}
