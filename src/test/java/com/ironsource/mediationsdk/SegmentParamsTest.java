package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

/** The segment pairs: the -1 sentinels, empty texts and a null payer left out. */
@RunWith(RobolectricTestRunner.class)
public class SegmentParamsTest {

    @Test
    public void unsetSegmentGivesOnlyTheZeroNumbers() {
        Vector<Pair<String, String>> pairs = SegmentParams.getInstance().getPairs();
        assertEquals("[Pair{age 0}, Pair{lvl 0}, Pair{iapt 0.0}]", pairs.toString());
    }
}
