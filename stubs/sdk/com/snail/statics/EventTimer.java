/* Stand-in for the game maker's statics SDK timer object (com.snail.statics, not served here): the start of a timed event. */
package com.snail.statics;

public final class EventTimer {

    final String name;
    final long startedAt;

    EventTimer(String name, long startedAt) {
        this.name = name;
        this.startedAt = startedAt;
    }
}
