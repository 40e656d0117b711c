/*
 * Immutable pair of name and value strings; both fields are final and may hold null.
 */
package com.ironsource.sdk.data;

public class StringPair {
    public final String name;
    public final String value;

    public StringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
