/* Stand-in for Facebook Audience Network's InterstitialAdActivity (not served here): an empty Activity. */
package com.facebook.ads;

import android.app.Activity;

public class InterstitialAdActivity extends Activity {
}
