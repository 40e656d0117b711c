/*
 * Builds two identical lookup tables that turn a Day constant's ordinal into a stable number, D1
 * to 1 through D7 to 7. Both are filled once, when the class loads, and any Day constant beyond D1
 * to D7 reads as 0 in either table.
 */
package com.st.classiccard.solitaire.challenge;

public final class DayOrdinalMap {
    /**
     * Sized by Day.values(), so every constant's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$st$classiccard$solitaire$challenge$Day = new int[Day.values().length];
    /**
     * Final but left unassigned here; the static block sets it after filling the first table and
     * gives it the same values.
     */
    public static final int[] $SwitchMap$com$st$classiccard$solitaire$challenge$Day$;

    static {
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D1.ordinal()] = 1;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D2.ordinal()] = 2;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D3.ordinal()] = 3;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D4.ordinal()] = 4;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D5.ordinal()] = 5;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D6.ordinal()] = 6;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D7.ordinal()] = 7;
        // The array must be created before the writes below, or they would throw
        // NullPointerException.
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$ = new int[Day.values().length];
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D1.ordinal()] = 1;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D2.ordinal()] = 2;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D3.ordinal()] = 3;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D4.ordinal()] = 4;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D5.ordinal()] = 5;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D6.ordinal()] = 6;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day$[Day.D7.ordinal()] = 7;
    }
}
