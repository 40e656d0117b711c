/* Stand-in for the game maker's ad SDK AdEventListener (com.st.adsdk, not served here): what a request's
   listener hears about the request and about the ads that filled it. */
package com.st.adsdk;

public interface AdEventListener {

    void onEvent(Object source, AdEvent event);

    void onAdLoaded(AdConfig adModule);

    void onAdError(AdError adError);

    void onAdClicked(Object source);

    void onAdShown(Object source);

    void onAdClosed(Object source);
}
