/*
 * Keeps ads per unique key in insertion-ordered lists, with one map per instance, while a static
 * table shared by all instances maps position ids from the AdHandlerRegistry groups to an expiry
 * value. Reads scan a key's list front to back: getAd returns the first valid entry and findAd the
 * first whose ad object equals the given one. removeInvalid prunes from the front, and clear
 * destroys and drops the whole list.
 */
package unnamed;

import com.snail.utilsdk.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AdCacheImpl implements AdCache {
    /**
     * A key's list is created on its first add and unmapped only by clear, so a list emptied by
     * removeInvalid stays mapped.
     */
    private HashMap<Integer, ArrayList<AdSource>> cacheMap;
    private static HashMap<Integer, Long> expiryMap = new HashMap<>();

    static {
        // Filled once at class load; a position that appears in two groups keeps the value from
        // the later call.
        setExpiry(AdHandlerRegistry.typeGroupA, 3600000L);
        setExpiry(AdHandlerRegistry.typeGroupB, 3600000L);
        setExpiry(AdHandlerRegistry.typeGroupC, 86400000L);
        setExpiry(AdHandlerRegistry.typeGroupD, 86400000L);
        setExpiry(AdHandlerRegistry.typeGroupE, 3600000L);
    }

    private static void setExpiry(Integer[] positions, long expiryTime) {
        for (int i = 0; i < positions.length; i++) {
            expiryMap.put(positions[i], expiryTime);
        }
    }

    public AdCacheImpl() {
        cacheMap = new HashMap<>();
    }

    @Override
    public void addAd(int uniqueKey, AdSource source) {
        ArrayList<AdSource> cache = cacheMap.get(uniqueKey);
        if (cache == null) {
            cache = new ArrayList<>();
            cacheMap.put(uniqueKey, cache);
        }
        cache.add(source);
    }

    @Override
    public AdSource getAd(int uniqueKey) {

        ArrayList<AdSource> cache = cacheMap.get(uniqueKey);
        if (cache == null || cache.isEmpty()) {
            return null;
        }

        for (AdSource source : cache) {
            if (source != null && source.isValid()) {
                return source;
            }
        }

        return null;

    }

    @Override
    public ArrayList<AdSource> getAds(int uniqueKey) {
        return cacheMap.get(uniqueKey);
    }

    @Override
    public void clear(int uniqueKey) {
        // The list is unmapped before its ads are destroyed and is then emptied, so a reference
        // obtained earlier from getAds ends up empty.
        ArrayList<AdSource> cache = cacheMap.remove(uniqueKey);
        if (cache != null && !cache.isEmpty()) {
            Iterator<AdSource> iterator = cache.iterator();
            while (iterator.hasNext()) {
                AdSource target = iterator.next();
                if (target != null) {
                    target.destroy();
                }
                iterator.remove();
            }
        }
    }

    @Override
    public AdSource removeInvalid(int uniqueKey) {
        AdSource result = null;

        ArrayList<AdSource> cache = cacheMap.get(uniqueKey);
        if (cache != null && !cache.isEmpty()) {
            Iterator<AdSource> iterator = cache.iterator();
            while (iterator.hasNext()) {
                AdSource target = iterator.next();
                if (target != null) {
                    if (target.isValid()) {
                        break;
                    } else {
                        target.destroy();
                        result = target;
                    }
                }

                iterator.remove();
                if (Logger.isEnabled() && target != null) {
                    Logger.log("AdModule", "removeInvalid==", target.getAdObject().toString());
                }
            }
        }

        return result;
    }

    @Override
    public AdSource findAd(Object loadObject, int uniqueKey) {
        ArrayList<AdSource> cache = cacheMap.get(uniqueKey);
        if (cache == null || cache.isEmpty()) {
            return null;
        }

        for (AdSource source : cache) {
            if (source != null && source.getAdObject().equals(loadObject)) {
                return source;
            }
        }

        return null;
    }

    /**
     * Positions missing from the table give 0.
     */
    public static long getExpiry(int position) {
        return expiryMap.get(position) == null ? 0 : expiryMap.get(position);
    }
}
