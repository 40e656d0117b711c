/*
 * Holds the state kept for one ad unit: its key, extras map and callback fixed at construction,
 * plus a mutable count, loaded flag and index. The index starts at -1, so matchesIndex is false
 * for any non-negative value until setIndex runs.
 */
package com.ironsource.sdk.data;

import java.util.Map;

import unnamed.AdUnitCallback;

/**
 * Keeps a record per ad unit.
 */
public class AdUnitRecord {
    private String key;
    private Map<String, String> extras;
    private int count;
    private AdUnitCallback callback;
    private boolean loaded;
    /**
     * -1 marks an index not yet assigned, so matchesIndex(-1) is true until setIndex is called.
     */
    private int index = -1;

    public AdUnitRecord(String key, Map<String, String> extras, AdUnitCallback callback) {
        this.key = key;
        this.extras = extras;
        this.callback = callback;
        count = 0;
        loaded = false;
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Locks on this record.
     */
    public synchronized void setCount(int count) {
        this.count = count;
    }

    public AdUnitCallback getCallback() {
        return callback;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {

        return index;
    }

    public boolean matchesIndex(int value) {

        return (index == value);
    }
}
