/* Stand-in for the Mintegral SDK's campaign database (not served here): keeps the saved campaigns per ad
   unit, in memory. */
package unnamed;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignStore {

    private static CampaignStore instance;

    private final Map<String, List<CampaignEx>> campaigns = new HashMap<>();

    public static synchronized CampaignStore getInstance(Context context) {
        if (instance == null) {
            instance = new CampaignStore();
        }
        return instance;
    }

    public synchronized void save(CampaignEx campaign, String unitId) {
        List<CampaignEx> list = campaigns.get(unitId);
        if (list == null) {
            list = new ArrayList<>();
            campaigns.put(unitId, list);
        }
        list.add(campaign);
    }
}
