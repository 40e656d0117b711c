/*
 * Drives PhoneStateReceiver with a sequence of phone state broadcasts, then checks the call count
 * it keeps in the system prefs and the last state it saw.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.st.classiccard.solitaire.MainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsRegistry;

/** PhoneStateReceiver counts the calls taken (OFFHOOK). */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {

    @Test
    public void eachCallTakenIsCounted() {
        PhoneStateReceiver receiver = new PhoneStateReceiver();
        // Two of the five broadcasts are OFFHOOK, so the count ends at 2; RINGING and IDLE add
        // nothing, and the final broadcast leaves lastState at OFFHOOK.
        for (String state : new String[]{"RINGING", "OFFHOOK", "IDLE", "RINGING", "OFFHOOK"}) {
            receiver.onReceive(MainApp.getAppContext(), new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state));
        }
        // The default of 0 makes an unwritten key read as no calls.
        assertEquals(2L, PrefsRegistry.getSystemPrefs().getLong("key_phone_call_number", 0L));
        assertEquals("OFFHOOK", PhoneStateReceiver.lastState);
    }
}
