/*
 * Handler on the given looper that calls destroy on its AdLoadManager when a message with what 8
 * arrives. Every other code is ignored.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AdMessageHandler extends Handler {

    final AdLoadManager manager;

    AdMessageHandler(AdLoadManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // destroy therefore runs on the looper's thread.
            case 8:
                manager.destroy();
                break;
            default:
                break;
        }
    }
}
