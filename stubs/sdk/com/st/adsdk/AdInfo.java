/* Stand-in for the game maker's ad SDK AdInfo (com.st.adsdk, not served here): one filled ad of a
   request, holding the network's ad object. */
package com.st.adsdk;

public final class AdInfo {

    private final String realId;
    private final Object adObject;

    AdInfo(String realId, Object adObject) {
        this.realId = realId;
        this.adObject = adObject;
    }

    public String getRealId() {
        return realId;
    }

    /** The network's ad object; its class tells the ad's type. */
    public Object getAdType() {
        return adObject;
    }
}
