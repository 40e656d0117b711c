/*
 * Sends the ad-loaded event either to a rewarded-video mediation listener or to an interstitial
 * one; the constructor used decides which. It also tracks a request state that starts at NONE and
 * is set to REQUESTED by markRequested.
 */
package com.jirbo.adcolony;

import com.adcolony.sdk.AdColonyInterstitialListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

/**
 * Forwards AdColony interstitial events to the interstitial or rewarded mediation listener.
 */
class AdColonyAdListener extends AdColonyInterstitialListener {
    private AdColonyAdapter adapter;
    private MediationInterstitialListener listener;
    private MediationRewardedVideoAdListener rewardedListener;
    private boolean rewarded;

    /**
     * Among the shown methods, only markRequested changes this.
     */
    private RequestState requestState = RequestState.NONE;

    enum RequestState {
        REQUESTED, FILLED, NOT_FILLED, CLOSED, EXPIRED, NONE
    }

    AdColonyAdListener(AdColonyAdapter adapter, MediationInterstitialListener listener) {
        this.listener = listener;
        this.adapter = adapter;
    }

    AdColonyAdListener(AdColonyAdapter adapter, MediationRewardedVideoAdListener listener) {
        this.rewardedListener = listener;
        this.adapter = adapter;
        this.rewarded = true;
    }

    void notifyAdLoaded() {
        // rewarded is true only after the rewarded constructor, which is also the only one that
        // sets rewardedListener.
        if (rewarded) {
            rewardedListener.onAdLoaded(adapter);
        } else {
            listener.onAdLoaded(adapter);
        }
    }

    RequestState getRequestState() {
        return requestState;
    }

    void markRequested() {
        requestState = RequestState.REQUESTED;
    }

    /**
     * After this call, notifyAdLoaded must not be called, because it would dereference null
     * listener fields.
     */
    void clearListeners() {
        adapter = null;
        listener = null;
        rewardedListener = null;
    }
}
