/* Stand-in for Facebook Audience Network's banner AdView (not served here): a plain solid-colour view of the
   given height. No network access. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFF8B9DC3);
        if (adSize != null && adSize.height > 0) {
            setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density + 0.5f));
        }
    }
}
