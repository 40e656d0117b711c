/* Stand-in for the Mintegral SDK's main-thread follow-up to a failed redirect (not served here): logs it. */
package com.mintegral.msdk.click;

import unnamed.Logger;

final class JumpFailedTask implements Runnable {

    final JumpResultHandler handler;

    JumpFailedTask(JumpResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger.debug("ClickController", "jump failed " + handler.campaign.getId());
    }
}
