/*
 * Per-key cache of AdSource entries: add ads, look up a valid or matching one, prune invalid ones,
 * or clear a key.
 */
package unnamed;

import java.util.ArrayList;

public interface AdCache {
    void addAd(int uniqueKey, AdSource source);

    AdSource getAd(int uniqueKey);

    ArrayList<AdSource> getAds(int uniqueKey);

    void clear(int uniqueKey);

    AdSource removeInvalid(int uniqueKey);

    AdSource findAd(Object loadObject, int uniqueKey);
}
