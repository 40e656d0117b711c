/*
 * Processes messages on the looper it is given: for what 0 whose obj is a Context, it passes that
 * context to ClickController.handleContext, and it drops any other message.
 */
package com.mintegral.msdk.click;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ContextMessageHandler extends Handler {
  ContextMessageHandler(Looper looper) {
    super(looper);
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        if (msg.obj != null) {
          if (msg.obj instanceof Context) {
            ClickController.handleContext((Context) msg.obj);
          }
        }
        break;
      default:
        break;
    }
  }
}
