/*
 * Holds one AdLoadManager per virtual id in a HashMap. Putting under an existing id replaces the
 * old manager without destroying it, whereas removeObject destroys the manager it takes out.
 */
package unnamed;

import com.st.classiccard.solitaire.ad.adSdk.AdLoadManager;
import java.util.HashMap;

/**
 * 广告对象持有类
 *
 */
public class AdObjectStore {
    private HashMap<Integer, AdLoadManager> objectMap = new HashMap<>();

    public void putObject(int virtualId,AdLoadManager object) {
        objectMap.put(virtualId, object);
    }

    public AdLoadManager getObject(int virtualId) {
        return objectMap.get(virtualId);
    }

    public AdLoadManager removeObject(int virtualId) {
        AdLoadManager object = objectMap.remove(virtualId);
        if (object != null) {
            object.destroy();
        }
        return object;
    }
}
