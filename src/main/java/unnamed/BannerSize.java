package unnamed;

import com.facebook.ads.AdSize;

/**
 * The Facebook banner size a module asks for.
 */
public class BannerSize {
    final AdSize adSize;

    public BannerSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
