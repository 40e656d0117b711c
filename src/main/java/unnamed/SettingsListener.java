package unnamed;

/**
 * Told when a setting, theme or game-data value changes: key is the preference key
 * ("key_setting_*", "key_magic_wand"), value its new value.
 */
public interface SettingsListener {
    void onSettingsChange(String key, Object value);
}
