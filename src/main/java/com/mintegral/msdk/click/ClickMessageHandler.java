/*
 * Relays status messages to the owner's listener on the handler's thread: what 0 calls onStart
 * with null, 1 calls onProgress with arg1, and 2 calls onFinish with obj.
 */
package com.mintegral.msdk.click;

import android.os.Handler;
import android.os.Message;

import com.mintegral.msdk.out.Campaign;

final class ClickMessageHandler extends Handler {
  final ClickController owner;

  /**
   * The no-argument Handler constructor binds to the current thread's Looper, so this must be
   * built on a thread that has one.
   */
  ClickMessageHandler(ClickController owner) {
    this.owner = owner;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        if (owner.listener
            != null) {
          owner.listener
              .onStart(null);
        }
        break;
      case 1:
        if (owner.listener
            != null) {
          owner.listener
              .onProgress(msg.arg1);
        }
        break;
      case 2:
        if (owner.listener
            != null) {
          // msg.obj must be a Campaign or null here, or the cast throws.
          owner.listener
              .onFinish((Campaign) msg.obj);
        }
        break;
      default:
        break;
    }
  }
}
