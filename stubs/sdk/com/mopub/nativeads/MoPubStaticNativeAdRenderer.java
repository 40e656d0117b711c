/* Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer (not served here): holds the ViewBinder that a
   native ad uses to build and fill its view. */
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
