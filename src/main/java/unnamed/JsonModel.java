/*
 * Contract for types that can be written to and read from JSON objects.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonModel {

    public JSONObject toJson() throws JSONException;

    public void fromJson(JSONObject json) throws JSONException;
}
