package unnamed;

import android.content.Context;

/**
 * The win screen's state: whether its dialog is up and the lucky box's state, kept in the
 * preferences.
 */
public class LuckyStateStore {

    private static LuckyStateStore instance;
    private final PrefsStore prefs;

    private LuckyStateStore(Context context) {
        prefs = PrefsRegistry.getSystemPrefs();
    }

    public static synchronized LuckyStateStore getInstance(Context context) {
        if (instance == null) {
            instance = new LuckyStateStore(context);
        }
        return instance;
    }

    public void setDialogState(int state) {
        prefs.putIntAsync("key_lucky_dialog_state", state);
    }

    public void clearDialogState() {
        prefs.putIntAsync("key_lucky_dialog_state", -1);
    }

    public void setLuckState(int state) {
        prefs.putIntAsync("key_lucky_state", state);
    }
}
