/* Stand-in for the UPLTV ads SDK's AccessPrivacyInfoManager (not served here): the consent states the app
   passes to UPAdsSdk. */
package com.up.ads.tool;

public class AccessPrivacyInfoManager {

    public enum UPAccessPrivacyInfoStatusEnum {
        UPAccessPrivacyInfoStatusAccepted,
        UPAccessPrivacyInfoStatusDefined
    }
}
