/* Stand-in for the Mintegral SDK's video cache (not served here): records which campaign's video is
   downloading into its folder and its length. */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    private static CacheManager instance;

    private final File directory;
    private final Map<String, Long> lengths = new HashMap<>();

    private CacheManager(File directory) {
        this.directory = directory;
    }

    public static synchronized CacheManager getInstance(File directory) {
        if (instance == null) {
            instance = new CacheManager(directory);
        }
        return instance;
    }

    public synchronized void start(CampaignEx campaign, long contentLength) {
        directory.mkdirs();
        lengths.put(campaign.getId(), contentLength);
    }
}
