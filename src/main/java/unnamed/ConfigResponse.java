/*
 * Converts a server config response to and from JSON. fromJson reads server_id first, and
 * ConfigItem.create uses it to choose the subclass, so every item in one response is the same
 * type. Entries that are not objects are skipped. A missing or empty configures array leaves
 * configs null, so getConfigs can return null. A second fromJson call adds to the existing list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponse implements JsonModel {
    private ArrayList<ConfigItem> configs;
    private int serverId;

    public ArrayList<ConfigItem> getConfigs() {
        return configs;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (json != null) {
            serverId = json.optInt("server_id");

            JSONArray array = json.optJSONArray("configures");
            if (array == null) {
                return;
            }

            int size = array.length();
            if (size == 0) {
                return;
            }

            if (configs == null) {
                configs = new ArrayList<>();
            }
            for (int i = 0; i < size; i++) {
                JSONObject itemJson = array.optJSONObject(i);
                if (itemJson != null) {
                    ConfigItem item = ConfigItem.create(serverId);
                    item.fromJson(itemJson);
                    configs.add(item);
                }
            }
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The configures key is written only when configs is non-null. A JSONException is caught,
        // so the caller may get a partly filled object.
        JSONObject config = new JSONObject();
        try {
            config.put("server_id", serverId);
            if (configs != null) {

                JSONArray array = new JSONArray();
                for (int i = 0; i < configs.size(); i++) {
                    array.put(configs.get(i).toJson());
                }
                config.put("configures", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }
}
