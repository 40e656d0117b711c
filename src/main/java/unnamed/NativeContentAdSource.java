/*
 * Keeps a native content ad, and its destroy both notifies the callback and destroys that ad.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Holds a NativeContentAd as adObject. sourceType 37 makes isContentAdType and isNativeType true.
 */
public class NativeContentAdSource extends AdSource {

    public NativeContentAdSource() {

        this.sourceType = 37;
    }

    public NativeContentAd getNativeContentAd() {

        // A different object type stored through setAdObject makes this cast throw.
        return (this.adObject == null) ? null : (NativeContentAd) this.adObject;
    }

    @Override
    public Object getAdObject() {

        return getNativeContentAd();
    }

    @Override
    public void destroy() {

        super.destroy();
        // The callback is notified before the ad is destroyed. A null adObject skips only the
        // destroy step.
        final NativeContentAd nativeContentAd = getNativeContentAd();

        if (nativeContentAd != null) {

            nativeContentAd.destroy();
        }
    }
}
