/*
 * Opens a named preferences store at construction, so Gdx.app must already exist.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesHolder {
    private Preferences prefs = Gdx.app.getPreferences("com.st.classiccard.solitaire");
}
