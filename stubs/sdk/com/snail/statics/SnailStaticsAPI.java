/* Stand-in for the game maker's statics SDK SnailStaticsAPI (com.snail.statics, not served here): records analytics events to the log. */
package com.snail.statics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SnailStaticsAPI {

    private static final String TAG = "SnailStatics";

    private static SnailStaticsAPI instance;

    private final Map<String, Object> commonFields = new LinkedHashMap<>();
    private final Map<String, Object> superProperties = new LinkedHashMap<>();
    private final Map<String, EventTimer> timers = new HashMap<>();

    private SnailStaticsAPI() {
    }

    /** Creates the shared instance once; the params' fields go with every event. */
    public static synchronized SnailStaticsAPI init(BaseParams params, Context context) {
        if (instance == null) {
            instance = new SnailStaticsAPI();
            Log.i(TAG, "init " + context.getPackageName());
        }
        if (params != null) {
            instance.commonFields.putAll(params.params);
        }
        return instance;
    }

    public static synchronized SnailStaticsAPI init(Context context) {
        return init(null, context);
    }

    /** Null until init has run. */
    public static synchronized SnailStaticsAPI sharedInstance() {
        return instance;
    }

    public synchronized void registerSuperProperty(String key, Object value) {
        superProperties.put(key, value);
        Log.i(TAG, "superProperty " + key + "=" + value);
    }

    public EventTracker trackEvent(String event) {
        return new EventTracker(this, event);
    }

    public synchronized EventTimer trackTimerBegin(String name) {
        EventTimer timer = new EventTimer(name, SystemClock.elapsedRealtime());
        timers.put(name, timer);
        return timer;
    }

    /** Records the event with its duration in ms; nothing when no timer of that name is running. */
    public void trackTimerEnd(String name) {
        EventTimer timer;
        synchronized (this) {
            timer = timers.remove(name);
        }
        if (timer != null) {
            trackEvent(name).put("duration", SystemClock.elapsedRealtime() - timer.startedAt).send();
        }
    }

    synchronized void record(String event, Map<String, Object> fields, boolean now) {
        Map<String, Object> all = new LinkedHashMap<>(commonFields);
        all.putAll(superProperties);
        all.putAll(fields);
        Log.i(TAG, (now ? "sendNow " : "send ") + event + " " + all);
    }
}
