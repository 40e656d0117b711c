package unnamed;

import com.google.android.gms.ads.AdSize;

/**
 * The AdMob banner size a module asks for.
 */
public class AdSizeAdapter {
    final AdSize adSize;

    public AdSizeAdapter(AdSize adSize) {
        this.adSize = adSize;
    }
}
