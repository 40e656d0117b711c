/*
 * Another JumpCallback that discards every result and error it receives.
 */
package com.mintegral.msdk.click;

final class NoOpJumpCallback implements JumpCallback {
  @Override public void onResult(Object result) {
  }

  @Override public void onError(Object error, String message) {
  }
}
