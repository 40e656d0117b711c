/* Stand-in for the game maker's ad SDK AdEvent (com.st.adsdk, not served here): an event an ad reports
   besides load, show, click and close; the plain rewarded ads report REWARDED when played to the end. */
package com.st.adsdk;

public final class AdEvent {

    public static final String REWARDED = "rewarded";

    private final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AdEvent{" + name + "}";
    }
}
