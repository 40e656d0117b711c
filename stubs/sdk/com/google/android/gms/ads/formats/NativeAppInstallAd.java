/* Stand-in for Google Mobile Ads' formats.NativeAppInstallAd (not served here): a plain app-install ad with
   fixed texts and solid-colour images. No network access. */
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd() {
        super(0xFF34A853, 0xFF4285F4);
    }

    public CharSequence getHeadline() {
        return "Test App";
    }

    public CharSequence getBody() {
        return "This is a test app-install ad.";
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }
}
