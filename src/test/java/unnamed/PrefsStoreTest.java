/*
 * Checks where PrefsStore keeps its values. A store named system_sp reads and writes the app's
 * default shared preferences, while a store named game keeps a separate private file. Even the
 * async put must be readable right after it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void systemSpIsTheDefaultPreferencesAndOtherNamesAreTheirOwnFile() {
        new PrefsStore(context, "system_sp").putLongAsync("key_install_system_time", 42L);
        new PrefsStore(context, "game").putBooleanSync("key_pgs_signed", true);

        assertEquals(42L, PreferenceManager.getDefaultSharedPreferences(context).getLong("key_install_system_time", 0L));
        assertEquals(42L, new PrefsStore(context, "system_sp").getLong("key_install_system_time", 0L));
        // The boolean was written only to game, so system_sp must give back the default false; a
        // true here would mean the two names share one file.
        assertFalse(new PrefsStore(context, "system_sp").getBoolean("key_pgs_signed", false));
        assertEquals(true, context.getSharedPreferences("game", Context.MODE_PRIVATE).getBoolean("key_pgs_signed", false));
    }
}
