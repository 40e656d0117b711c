/*
 * Subclasses the Audience Network interstitial activity without adding new behavior.
 */
package com.st.classiccard.solitaire.ad.adSdk.proxy;

import com.facebook.ads.InterstitialAdActivity;

public class FbIntersProxyActivity extends InterstitialAdActivity {
}
