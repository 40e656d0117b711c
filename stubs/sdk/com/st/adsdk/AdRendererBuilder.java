/* Stand-in for the game maker's ad SDK AdRendererBuilder (com.st.adsdk, not served here): the renderer a
   request hands to the networks that draw their ads into the app's layout (MoPub native). */
package com.st.adsdk;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;

public final class AdRendererBuilder {

    MoPubStaticNativeAdRenderer renderer;

    public AdRendererBuilder renderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
        return this;
    }
}
