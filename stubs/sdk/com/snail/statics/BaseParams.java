/* Stand-in for the game maker's statics SDK BaseParams (com.snail.statics, not served here): the common fields sent with every event. */
package com.snail.statics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseParams {

    /** Field name to value; subclasses add their own. */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public BaseParams(Context context) {
        params.put("pkg", context.getPackageName());
    }

    public int getPriority() {
        return 0;
    }
}
