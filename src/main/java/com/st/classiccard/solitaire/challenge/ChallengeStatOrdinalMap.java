/*
 * Maps each ChallengeStat constant's ordinal to a fixed number (Done 1, Play 2, OpenSoon 3), so a
 * lookup by ordinal does not depend on declaration order; any other constant maps to 0.
 */
package com.st.classiccard.solitaire.challenge;

public final class ChallengeStatOrdinalMap {
    public static final int[] $SwitchMap$com$st$classiccard$solitaire$challenge$ChallengeStat = new int[ChallengeStat.values().length];

    static {
        $SwitchMap$com$st$classiccard$solitaire$challenge$ChallengeStat[ChallengeStat.Done.ordinal()] = 1;
        $SwitchMap$com$st$classiccard$solitaire$challenge$ChallengeStat[ChallengeStat.Play.ordinal()] = 2;
        $SwitchMap$com$st$classiccard$solitaire$challenge$ChallengeStat[ChallengeStat.OpenSoon.ordinal()] = 3;
    }
}
