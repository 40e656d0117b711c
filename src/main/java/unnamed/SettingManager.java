/*
 * Holds three boolean game settings. They are seeded at construction from the platform's
 * getAdValue for each key, then kept current by onSettingsChange.
 */
package unnamed;

public class SettingManager  implements SettingsListener{
	private boolean vegas;
	private boolean autohint;
	private boolean deadendHint;

	private boolean debug; /// log模式.
	private GameApp game;
	private PreferencesHolder prefs;

	public SettingManager(GameApp game) {
		// Change logging is on only when AppLog does not report a release build.
		this.debug = !AppLog.isReleaseBuild();
		this.game = game;
		this.prefs = new PreferencesHolder();
		// Each cast unboxes to boolean, so a null value or a non-Boolean value for the key throws
		// at construction.
		this.vegas = (boolean)this.game.getPlatform().getAdValue("key_setting_vegas");
		this.autohint = (boolean)this.game.getPlatform().getAdValue("key_setting_autohint");
		this.deadendHint = (boolean)this.game.getPlatform().getAdValue("key_setting_deadend_hint");
	}

	public boolean getVegas() {
		return this.vegas;
	}

	public boolean getAutohint() {
		return this.autohint;
	}

	public boolean getDeadendHint() {
		return this.deadendHint;
	}

	@Override	///实时更新.
	public void onSettingsChange(String key, Object value) {
		// An unrecognised key returns early, so only a change to one of the three settings is
		// logged. The value must be a Boolean, as at construction.
		if(key.equals("key_setting_vegas")) {
			this.vegas = (boolean)value;
		}else if(key.equals("key_setting_autohint")) {
			this.autohint = (boolean)value;
		}else if(key.equals("key_setting_deadend_hint")) {
			this.deadendHint = (boolean)value;
		}else {
			return;
		}

		if(this.debug) {
			AppLog.log("SettingManager", "onSettingsChange: vegas:" + vegas + ",autohint:" + autohint + ",deadendHint:" + deadendHint);
		}
	}

}
