/*
 * Counts how often the phone goes off-hook, keeping the count in system preferences. It also
 * remembers the last call state seen. Broadcasts with no intent or no state extra are ignored
 * entirely.
 */
package com.st.classiccard.solitaire.ad.adSdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PrefsRegistry;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Stays null until a broadcast with a state arrives. RINGING and IDLE are recorded here too.
     */
    public static String lastState;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String state = intent.getStringExtra("state");
        if (state == null) {
            return;
        }
        switch (state) {
            case "OFFHOOK": {
                // The flag defaults to true, so the first OFFHOOK ever clears it and zeroes the
                // counter. Later calls only increment.
                if (PrefsRegistry.getSystemPrefs().getBoolean("key_phone_call_reseat", true)) {
                    PrefsRegistry.getSystemPrefs().putBooleanAsync("key_phone_call_reseat", false);
                    PrefsRegistry.getSystemPrefs().putLongAsync("key_phone_call_number", 0L);
                }
                long number = PrefsRegistry.getSystemPrefs().getLong("key_phone_call_number", 0L);
                number += 1;
                // For example, a stored count of 2 becomes 3.
                PrefsRegistry.getSystemPrefs().putLongAsync("key_phone_call_number", number);
                break;
            }
            // These states change nothing except lastState.
            case "RINGING":
                break;
            case "IDLE":
                break;
        }
        lastState = state;
    }
}
