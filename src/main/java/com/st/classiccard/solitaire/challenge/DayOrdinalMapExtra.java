package com.st.classiccard.solitaire.challenge;

/**
 * Same mapping as the other Day tables, from D1 to 1 through D7 to 7. Unlisted constants keep the
 * default 0.
 */
public final class DayOrdinalMapExtra {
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
