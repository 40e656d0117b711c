/* Stand-in for the game maker's util SDK StringUtils (com.snail.utilsdk, not served here). */
package com.snail.utilsdk;

public final class StringUtils {

    private StringUtils() {
    }

    /** The text of value, or "" for null. */
    public static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }
}
