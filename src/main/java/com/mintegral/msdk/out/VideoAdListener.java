/*
 * Callbacks for reward video events: load success or failure, show, show failure, click and close.
 */
package com.mintegral.msdk.out;

public interface VideoAdListener {
    void onVideoAdClicked(String s);

    void onVideoLoadSuccess(String s);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onAdClose(boolean b, String s, float v);

    void onShowFail(String message);
}
