/*
 * Wraps an org.json JSONObject whose accessors swallow JSON errors and return defaults instead of
 * throwing. Both constructors leave the json field non-null: the string constructor falls back to
 * an empty object when parsing fails. Subclasses read their fields through containsKey and
 * getString. toList, together with the private toMap and unwrap, recurses to turn nested JSON into
 * plain lists, maps and nulls.
 */
package com.ironsource.sdk.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject {
    private JSONObject json;

    public SafeJsonObject() {
        json = new JSONObject();
    }

    public SafeJsonObject(String strJson) {
        parseJson(strJson);
    }

    /**
     * Any exception from parsing is caught, so malformed input gives an empty object instead of a
     * failed construction.
     */
    private void parseJson(String strJson) {
        try {
            json = new JSONObject(strJson);
        } catch (Exception e) {
            json = new JSONObject();
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean containsKey(String key) {
        return getJson().has(key);
    }

    public boolean isNull(String key) {
        return getJson().isNull(key);
    }

    /**
     * A missing key returns null, but an explicit JSON null comes back as JSONObject.NULL;
     * containsKey distinguishes a missing key from an explicit null.
     */
    public Object getObject(String key) {
        Object object = null;

        try {
            object = getJson().get(key);
        } catch (JSONException e) {

        }

        return object;
    }

    /**
     * Returns null when the key is missing, instead of throwing.
     */
    public String getString(String key) {
        String val = null;
        try {
            val = json.getString(key);
        } catch (JSONException e) {
        }
        return val;
    }

    /**
     * Returns false when the key is missing or its value cannot be read as a boolean, so only
     * containsKey separates false from absent.
     */
    public boolean getBoolean(String key) {
        boolean val = false;
        try {
            val = json.getBoolean(key);
        } catch (JSONException ignored) {
        }
        return val;
    }

    /**
     * Example: [1, {"a": null}, [2]] becomes a list holding 1, a map from a to null, and a list
     * holding 2.
     */
    public List toList(JSONArray array) throws JSONException {
        List list = new ArrayList();

        for (int i = 0; i < array.length(); i++) {
            list.add(unwrap(array.get(i)));
        }

        return list;
    }

    /**
     * JSONObject.put removes the key when the value is null, and an exception from put is
     * swallowed, leaving the object unchanged.
     */
    public void putString(String key, String val) {
        try {
            json.put(key, val);
        } catch (Exception e) {

        }
    }

    public void putJsonObject(String key, JSONObject val) {
        try {
            json.put(key, val);
        } catch (Exception e) {

        }
    }

    public String toString() {
        if (json == null) return "";
        return json.toString();
    }

    /**
     * Uses a HashMap, so the key order of the source object is not kept.
     */
    private Map<String, Object> toMap(JSONObject src) throws JSONException {

        Map<String, Object> map = new HashMap<>();

        for (Iterator iterator = src.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            map.put(key, unwrap(src.get(key)));
        }

        return map;
    }

    /**
     * Recursion stops at scalars: strings, numbers and booleans pass through unchanged, while
     * nested objects and arrays go back through toMap and toList.
     */
    private Object unwrap(Object obj) throws JSONException {

        if (obj == JSONObject.NULL) {
            obj = null;
        } else if (obj instanceof JSONObject) {
            JSONObject jsonObj = (JSONObject) obj;
            obj = toMap(jsonObj);
        } else if (obj instanceof JSONArray) {
            JSONArray arr = (JSONArray) obj;
            obj = toList(arr);
        }

        return obj;
    }
}
