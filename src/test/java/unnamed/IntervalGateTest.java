/*
 * Checks IntervalGate with a 200 ms interval: the first call passes, an immediate second call is
 * throttled, and after 250 ms one call passes again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntervalGateTest {
    @Test
    public void callsWithinTheIntervalOfTheLastAllowedCallAreThrottled() throws InterruptedException {
        IntervalGate gate = new IntervalGate(200);
        assertFalse(gate.isThrottled());
        assertTrue(gate.isThrottled());
        Thread.sleep(250);
        assertFalse(gate.isThrottled());
        assertTrue(gate.isThrottled());
    }
}
