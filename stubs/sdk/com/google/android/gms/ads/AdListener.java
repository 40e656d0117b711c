/* Stand-in for Google Mobile Ads' AdListener (not served here): told when a plain stand-in native ad is shown
   or clicked. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
