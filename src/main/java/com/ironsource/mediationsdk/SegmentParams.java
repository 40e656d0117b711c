/*
 * Holds one shared set of user segment attributes and a map of adapters keyed by instance name.
 * getPairs turns each attribute that holds a value into a short-keyed string pair and then appends
 * extraPairs. Adapter access is synchronized; the attribute fields are not.
 */
package com.ironsource.mediationsdk;

import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class SegmentParams {

    private static final SegmentParams INSTANCE = new SegmentParams();

    private int age;
    private String gender = null;
    private int level;
    /**
     * Stays null until a value is stored, and getPaying then returns null instead of a boolean.
     */
    private AtomicBoolean paying = null;
    private double inAppPurchaseTotal;
    private long userCreationDate;
    private String segmentName = null;

    private Vector<Pair<String, String>> extraPairs = new Vector<Pair<String, String>>();
    /**
     * Guarded by the synchronized getAdapter and putAdapter; putting an existing name replaces the
     * earlier adapter.
     */
    private final Map<String, AbstractAdapter> adapters = new HashMap<String, AbstractAdapter>();

    public static SegmentParams getInstance() {
        return INSTANCE;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public Boolean getPaying() {
        return paying == null ? null : paying.get();
    }

    public double getInAppPurchaseTotal() {
        return inAppPurchaseTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public String getSegmentName() {
        return segmentName;
    }

    // The adapters loaded so far, by instance name.
    synchronized AbstractAdapter getAdapter(String instanceName) {
        return adapters.get(instanceName);
    }

    synchronized void putAdapter(String instanceName, AbstractAdapter adapter) {
        adapters.put(instanceName, adapter);
    }

    // Collects the set values as key/value pairs, followed by the extra pairs.
    Vector<Pair<String, String>> getPairs() {
        Vector<Pair<String, String>> pairs = new Vector<Pair<String, String>>();
        // Age, level and purchase total are skipped only when they equal -1, and the creation date
        // only when it is 0. Gender and segment name are skipped when null or empty.
        if (age != -1)
            pairs.add(new Pair<String, String>("age", "" + age));
        if (!TextUtils.isEmpty(gender))
            pairs.add(new Pair<String, String>("gen", gender));
        if (level != -1)
            pairs.add(new Pair<String, String>("lvl", "" + level));
        // Concatenating the AtomicBoolean uses its toString, which gives "true" or "false".
        if (paying != null)
            pairs.add(new Pair<String, String>("pay", "" + paying));
        if (inAppPurchaseTotal != -1)
            pairs.add(new Pair<String, String>("iapt", "" + inAppPurchaseTotal));
        if (userCreationDate != 0)
            pairs.add(new Pair<String, String>("ucd", "" + userCreationDate));
        if (!TextUtils.isEmpty(segmentName))
            pairs.add(new Pair<String, String>("segName", segmentName));
        // Extra pairs go last and are not checked against the keys above, so a repeated key
        // appears twice.
        pairs.addAll(extraPairs);
        return pairs;
    }

}
