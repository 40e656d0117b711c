package com.st.classiccard.solitaire.lucky;

import com.st.classiccard.solitaire.anim.AnimationCallbacks;

class BoxResetTask implements AnimationCallbacks.OnFinishListener {

    final LuckyBoxView boxView;

    BoxResetTask(LuckyBoxView view) {
        this.boxView = view;
    }

    @Override
    public void onFinish() {
        boxView.revealCards();
        // Cancels the glow's rotation; showBox starts it again. The cover image is then cleared.
        if (boxView.rotateAnimation != null) {
            boxView.rotateAnimation.cancel();
        }
        boxView.coverImage.setImageDrawable(null);
    }
}
