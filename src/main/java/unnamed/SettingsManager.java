/*
 * Holds six boolean game options, each loaded from settings with its own default. getSettingValue
 * and storeSetting map each key string to its field. setSetting writes and notifies the single
 * listener only when the key is one of those six and the value actually changes. getSetting
 * exposes the same lookup as an Object.
 */
package unnamed;

import com.snail.utilsdk.Logger;

public class SettingsManager extends BaseGameController {
    /**
     * No initializer because loadSettings always assigns it, defaulting to true.
     */
    private boolean autoHint;
    /**
     * These initial values are overwritten in the constructor. Note that deadEndHint loads with a
     * default of true, not false.
     */
    private boolean deadEndHint = false;
    private boolean vegasMode = false;
    private boolean cardMode = false;
    private boolean musicOn = true;
    private boolean soundOn = true;
    private SettingsListener listener;


    public SettingsManager(DataManager playerData) {
        super(playerData);
        loadSettings();
    }

    private void loadSettings() {
        autoHint = settings.getBoolean("key_setting_autohint", true);
        deadEndHint = settings.getBoolean("key_setting_deadend_hint", true);
        vegasMode = settings.getBoolean("key_setting_vegas", false);
        cardMode = settings.getBoolean("key_setting_cardmode", false);
        musicOn = settings.getBoolean("key_setting_music", true);
        soundOn = settings.getBoolean("key_setting_sound", true);
    }

    public boolean isAutoHint() {
        return autoHint;
    }

    public boolean isDeadEndHint() {
        return deadEndHint;
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public boolean isCardMode() {
        return cardMode;
    }

    public boolean isVegasMode() {
        return vegasMode;
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Unknown keys yield null, so nothing is stored or announced, and setting an equal value is a
     * no-op. For example, with music on, setSetting("key_setting_music", false) stores false, logs
     * and calls the listener, but repeating the call does nothing.
     */
    public void setSetting(String key, boolean value) {
        Boolean stored = getSettingValue(key);
        // stored is unboxed for the comparison and is non-null here.
        if (stored != null && value != stored) {
            storeSetting(key, value);
            if (Logger.isEnabled()) {
                Logger.d("SettingsDataManager", "onSettingsChange:", key, "," + value + "");
            }
            if (listener != null) {
                listener.onSettingsChange(key, value);
            }
        }
    }

    /**
     * Returns the boxed field value, or null for any key not listed. The key must be non-null
     * because equals is called on it.
     */
    private Boolean getSettingValue(String key) {
        Boolean stored = null;
        if (key.equals("key_setting_autohint")) {
            stored = autoHint;
        } else if (key.equals("key_setting_deadend_hint")) {
            stored = deadEndHint;
        } else if (key.equals("key_setting_music")) {
            stored = musicOn;
        } else if (key.equals("key_setting_sound")) {
            stored = soundOn;
        } else if (key.equals("key_setting_cardmode")) {
            stored = cardMode;
        } else if (key.equals("key_setting_vegas")) {
            stored = vegasMode;
        }
        return stored;
    }

    private void storeSetting(String key, boolean value) {
        if (key.equals("key_setting_autohint")) {
            autoHint = value;
        } else if (key.equals("key_setting_deadend_hint")) {
            deadEndHint = value;
        } else if (key.equals("key_setting_music")) {
            musicOn = value;
        } else if (key.equals("key_setting_sound")) {
            soundOn = value;
        } else if (key.equals("key_setting_cardmode")) {
            cardMode = value;
        } else if (key.equals("key_setting_vegas")) {
            vegasMode = value;
        }
        // Persists under the key as given. This is reached only through setSetting after the key
        // has been recognised.
        settings.putBooleanAsync(key, value);
    }

    public Object getSetting(String key) {
        return getSettingValue(key);
    }
}
