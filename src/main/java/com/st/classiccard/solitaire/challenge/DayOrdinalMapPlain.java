package com.st.classiccard.solitaire.challenge;

/**
 * Maps each Day ordinal to a case number, from D1 to 1 up to D7 to 7. A Day constant not listed
 * here reads as 0.
 */
public final class DayOrdinalMapPlain {
    public static final int[] $SwitchMap$com$st$classiccard$solitaire$challenge$Day = new int[Day.values().length];

    static {
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D1.ordinal()] = 1;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D2.ordinal()] = 2;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D3.ordinal()] = 3;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D4.ordinal()] = 4;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D5.ordinal()] = 5;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D6.ordinal()] = 6;
        $SwitchMap$com$st$classiccard$solitaire$challenge$Day[Day.D7.ordinal()] = 7;
    }
}
