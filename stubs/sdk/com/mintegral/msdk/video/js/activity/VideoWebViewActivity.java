/* Stand-in for the Mintegral SDK's video web view activity (not served here): the page's JS bridge status,
   its load status and error report. */
package com.mintegral.msdk.video.js.activity;

import android.app.Activity;

import unnamed.Logger;

public class VideoWebViewActivity extends Activity {

    public static class JsBridge {
        int status;

        public int getStatus() {
            return status;
        }
    }

    private final JsBridge jsBridge = new JsBridge();
    int loadStatus;

    JsBridge getJsBridge() {
        return jsBridge;
    }

    void notifyError(int code, String message) {
        loadStatus = code;
        Logger.error("VideoWebViewActivity", code + " " + message);
    }

    void onDelayedTask() {
        Logger.debug("VideoWebViewActivity", "delayed task");
    }
}
