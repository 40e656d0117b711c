/* Stand-in for the game maker's statics SDK event object (com.snail.statics, not served here): collects fields and records the event to the log. */
package com.snail.statics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventTracker {

    private final SnailStaticsAPI api;
    private final String event;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    EventTracker(SnailStaticsAPI api, String event) {
        this.api = api;
        this.event = event;
    }

    public EventTracker put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public void send() {
        api.record(event, fields, false);
    }

    public void sendNow() {
        api.record(event, fields, true);
    }
}
