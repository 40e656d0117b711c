/* Stand-in for Facebook Audience Network's AdListener (not served here): what an ad reports back. */
package com.facebook.ads;

public interface AdListener {

    void onAdClicked(Object ad);

    void onLoggingImpression(Object ad);
}
