/* Stand-in for the MoPub SDK's banner MoPubView (not served here): a plain solid-colour view. No network
   access. */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(0xFF1E88E5);
    }
}
