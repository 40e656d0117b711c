/* Stand-in for the Mintegral SDK's main-thread follow-up to a redirect result (not served here): logs it. */
package com.mintegral.msdk.click;

import unnamed.Logger;

final class EmptyJumpCallbackRunnable implements Runnable {

    final JumpResultHandler handler;

    EmptyJumpCallbackRunnable(JumpResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger.debug("ClickController", "jump done " + handler.campaign.getId());
    }
}
