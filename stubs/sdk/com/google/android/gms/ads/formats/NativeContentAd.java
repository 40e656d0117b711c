/* Stand-in for Google Mobile Ads' formats.NativeContentAd (not served here): a plain content ad with fixed
   texts and solid-colour images. No network access. */
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

    public NativeContentAd() {
        super(0xFFFBBC05, 0xFFEA4335);
    }

    public CharSequence getHeadline() {
        return "Test Content";
    }

    public CharSequence getBody() {
        return "This is a test content ad.";
    }

    public CharSequence getCallToAction() {
        return "Learn More";
    }

    public NativeAd.Image getLogo() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public void destroy() {
        // Nothing is held that needs releasing.
    }
}
