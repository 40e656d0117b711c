/*
 * Countdown timer bound to an IronSourceWebView. Each tick logs the remaining milliseconds under
 * the web view's TAG. When the full duration has elapsed, it logs again and sets the web view's
 * globalControllerTimerFinished flag.
 */
package com.ironsource.sdk.controller;

import android.os.CountDownTimer;

import unnamed.Logger;

class GlobalControllerTimer extends CountDownTimer {

    final IronSourceWebView webView;

    GlobalControllerTimer(IronSourceWebView ironSourceWebView, long millisInFuture,
                          long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.webView = ironSourceWebView;
    }

    public void onTick(long millisUntilFinished) {
        Logger.log(webView
                        .TAG,
                "Global Controller Timer Tick "
                        + millisUntilFinished);
    }

    public void onFinish() {
        Logger.log(webView
                        .TAG,
                "Global Controller Timer Finish");
        // This flag is the only state the timer changes, and it is set only through onFinish,
        // which CountDownTimer does not call after cancel.
        webView.globalControllerTimerFinished = true;
    }

}
