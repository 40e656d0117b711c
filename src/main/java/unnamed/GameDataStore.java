/*
 * Keeps a player's magic wand count, last alive time, help flag and lucky play count in fields
 * loaded once at construction from the inherited settings. Each change updates the field, then
 * writes it asynchronously under the key it was loaded from. Only wand count changes reach the
 * optional listener.
 */
package unnamed;

import com.snail.utilsdk.Logger;

public class GameDataStore extends BaseGameController {
	private int magicWandCount = 0;
	private long lastAliveTime = 0;
	private int luckyPlayTimes;
	private SettingsListener listener;
	private boolean hadHelp;

	public GameDataStore(DataManager playerData) {
		super(playerData);
		loadSettings();
	}

	private void loadSettings() {
		// Default of 1 gives a player with nothing stored one wand.
		magicWandCount = settings.getInt("key_magic_wand", 1);
		lastAliveTime = settings.getLong(" key_last_alive_time", 0);
		hadHelp = settings.getBoolean(" key_had_help", false);
		luckyPlayTimes = settings.getInt("key_lucky_play_times", 0);
	}

	/** 监听数据设置 */
	public void setListener(SettingsListener listener) {
		this.listener = listener;
	}

	/**
	 * 数据变化触发器
	 */
	private void notifySettingChanged(String key, int value) {
		if (Logger.isDebug())
			Logger.d("ThemeDataManager", "onSettingsChange:", key, "," + value);
		// With no listener set, the change is only logged.
		if (null != listener) {
			listener.onSettingsChange(key, value);
		}
	}

	/** 魔法棒使用时调用 */
	public void useMagicWand() {
		consumeMagicWand();
	}

	/** 消耗一个魔法棒 */
	private void consumeMagicWand() {
		// True unless addMagicWand got a negative number; at 0 the count drops to -1, is clamped
		// to 0, and is still written and reported.
		if (this.magicWandCount >= 0) {
			this.magicWandCount--;
			if (this.magicWandCount < 0)
				this.magicWandCount = 0;
			writeMagicWandCount(this.magicWandCount);
			notifySettingChanged("key_magic_wand", this.magicWandCount);
		}
	}

	/**
	 * 增加魔法棒
	 */
	public void addMagicWand(int num) {
		// No bound check, so a negative num can push the count below zero.
		this.magicWandCount += num;
		writeMagicWandCount(this.magicWandCount);
		notifySettingChanged("key_magic_wand", this.magicWandCount);
	}

	/**
	 * 上次登录时间
	 */
	public long getLastAliveTime() {
		return lastAliveTime;
	}

	public void setLastAliveTime(long time) {
		this.lastAliveTime = time;
		settings.putLongAsync(" key_last_alive_time", time);
	}

	public int getMagicWandCount() {
		return magicWandCount;
	}

	/**
	 * 保存魔法棒数目
	 */
	private void writeMagicWandCount(int magicCount) {
		settings.putIntAsync("key_magic_wand", magicCount);
	}

	public boolean hadHelp() {
		return hadHelp;
	}

	public void setHadHelp(boolean value) {
		this.hadHelp = value;
		settings.putBooleanAsync(" key_had_help", value);
	}
	
	public int getLuckyPlayTimes(){
		return luckyPlayTimes;
	}
	
	public void addLuckyPlayTimes(){
		// Unlike wand changes, this is saved but not reported to the listener.
		luckyPlayTimes++;
		settings.putIntAsync("key_lucky_play_times", luckyPlayTimes);
	}
}
