/* Stand-in for the game maker's ad SDK AdError (com.st.adsdk, not served here): a failed ad request. */
package com.st.adsdk;

public final class AdError {

    /** The general failure; setOtherMsg gives a copy carrying a message. */
    public static final AdError Error = new AdError("error");

    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    public AdError setOtherMsg(String message) {
        return new AdError(message);
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
