/* Stand-in for the Mintegral SDK's settings parser (not served here): the stored settings JSON as an
   object, empty when there is none or it does not parse. */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingParser {

    public static JSONObject parse(String json) {
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }
}
