/*
 * Subclasses the Audience Network SDK activity without adding any behavior.
 */
package com.st.classiccard.solitaire.ad.adSdk.proxy;

import com.facebook.ads.AudienceNetworkActivity;

public class FbAudienceProxyActivity extends AudienceNetworkActivity {
}
