/* Stand-in for Facebook Audience Network's AdListener (not served here): told when a plain stand-in ad is shown or clicked. */
package com.facebook.ads;

public interface AdListener {

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
