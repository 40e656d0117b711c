/*
 * Subclasses the AdMob SDK's ad activity without adding any behavior.
 */
package com.st.classiccard.solitaire.ad.adSdk.proxy;

import com.google.android.gms.ads.AdActivity;

public class AdmobProxyActivity extends AdActivity{
}
