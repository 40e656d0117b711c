/* Stand-in for Facebook Audience Network's AudienceNetworkActivity (not served here): an empty Activity. */
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
