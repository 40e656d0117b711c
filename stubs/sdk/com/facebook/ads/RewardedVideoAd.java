/* Stand-in for Facebook Audience Network's RewardedVideoAd (not served here): a plain video that is
   loaded at once; show() plays it at once: it reports its impression, that it was watched to the end, and
   that it was closed, in that order on the main thread. No network access. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded = true;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A video plays once; false when it was already shown or destroyed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoggingImpression(RewardedVideoAd.this);
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoClosed();
                }
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
