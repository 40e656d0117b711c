/* Stand-in for the Mintegral SDK's redirect callback (not served here): a redirect's result or error. */
package com.mintegral.msdk.click;

public interface JumpCallback {

    void onResult(Object result);

    void onError(Object error, String message);
}
