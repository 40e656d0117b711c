/* Stand-in for the IronSource SDK's model.RewardedVideoSettings (not served here): one provider's name and
   its rewarded video settings. */
package com.ironsource.mediationsdk.model;

import org.json.JSONObject;

public class RewardedVideoSettings {

    private final String providerName;
    private final JSONObject providerSettings;

    public RewardedVideoSettings(String providerName, JSONObject providerSettings) {
        this.providerName = providerName;
        this.providerSettings = providerSettings;
    }

    public String getProviderName() {
        return providerName;
    }

    public JSONObject getProviderSettings() {
        return providerSettings;
    }
}
