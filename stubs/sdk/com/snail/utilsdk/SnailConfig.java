/* Stand-in for the game maker's util SDK SnailConfig (com.snail.utilsdk, not served here): reads boolean settings. */
package com.snail.utilsdk;

public final class SnailConfig {

    private SnailConfig() {
    }

    /** The boolean system property "snail.<name>"; false when it is not set to "true". */
    public static boolean getConfig(String name) {
        return Boolean.getBoolean("snail." + name);
    }
}
