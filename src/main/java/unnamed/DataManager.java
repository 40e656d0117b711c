package unnamed;

import com.snail.utilsdk.Logger;

/**
 * 数据管理器，管理游戏的设置、牌堆数据、主题、签到数据、统计数据等
 */
public class DataManager {

	private static DataManager instance;// 数据中心管理器唯一实例
	private PrefsStore prefs;// 系统设置
	private GameProgress gameProgress;// 牌局数据
	private SettingsManager settingsManager;// 游戏设置
	private GameDataStore gameDataStore;// 游戏数据
	private AcquisitionInfo acquisitionInfo;// 外部参数
	private ReviewPrompt reviewPrompt;// 评论提示
	private GameTimer gameTimer;// 计时
	private ThemeDataManager themeManager;// 主题管理
	private StatisticsManager statisticsManager;// 数据统计管理
	private ChallengeStore challengeStore;// 签到数据
	private static Integer lock = new Integer(5);// 锁

	/**
	 * 构造方法，生成DataManager实例时执行一次，初始化各属性
	 */
	private DataManager() {
		prefs = PrefsRegistry.getSystemPrefs();
		// The stores read the game progress when they are built, so it comes first.
		gameProgress = new GameProgress(this);
		settingsManager = new SettingsManager(this);
		themeManager = new ThemeDataManager(this);
		challengeStore = new ChallengeStore(this);
		gameDataStore = new GameDataStore(this);
		acquisitionInfo = new AcquisitionInfo(this);
		reviewPrompt = new ReviewPrompt(this);
		gameTimer = new GameTimer(this);
		statisticsManager = new StatisticsManager(this);
	}

	/**
	 * 获取DataManager唯一实例
	 * 
	 * @return
	 */
	public static DataManager getInstance() {
		// Check and creation share the lock, so concurrent first calls build only one instance.
		synchronized (lock) {// 获取锁
			if (instance == null) {
				instance = new DataManager();
			}
		}
		return instance;
	}

	/**
	 * 获取当前牌堆数据，如果没有则创建一个并返回。
	 * 
	 * @return 牌堆GameState数据
	 */
	public GameState getCurrentRecord() {
		// The deck returned by buildRecord is not used here; the result is whatever getCurrentDeck
		// yields afterwards.
		if (gameProgress.getCurrentDeck() == null) {// 当前牌局
			buildRecord(5);
		}
		return gameProgress.getCurrentDeck();// 获取当前牌局数据
	}

	/**
	 * 获取开局牌堆数据。
	 * <p>
	 * 多种模式，获取不同的GameState
	 * 
	 * @param mode
	 *            模式：5为当前牌局，2/3/4为其他开局方式
	 * @return GameState GameState
	 */
	public GameState buildRecord(int mode) {
		GameState setup = null;// 开局数据
		int type = 2;// 洗牌类型
		int value = 0;// 初始基数
		if (mode == 5) {
			if (gameProgress.hasNextSeed()) {
				value = gameProgress.getNextSeed();
			} else if (gameProgress.wasLastGameWon()) {
				type = 1;
			}
		} else if (mode == 3) {
			type = 3;
		} else if (mode == 2
				&& gameProgress.hasNextSeed()) {
			value = gameProgress.getNextSeed();
		}

		setup = gameProgress.getDeck(type);// 洗牌生成牌堆
		// isFirstRecord is true only before the first game was counted.
		if (getGameProgress().getTotalNums() > 0) {
			setup.isFirstRecord = false;
		} else {
			setup.isFirstRecord = true;
		}
		setup.gameId = value;// the deal's seed (0: a random deal)
		// Mode 4 forces challenge on and Vegas off. Mode 3 changes nothing on a deck already in
		// three-mode and never touches challenge mode.
		if (mode == 4) {
			setup.setChallengeMode(true);
			setup.setMagicWands(gameDataStore.getMagicWandCount());
			setup.setThreeMode(settingsManager.isCardMode());
			setup.setVegas(false);
		} else if (mode == 3) {
			if (!setup.isThreeMode()) {
				setup.setMagicWands(gameDataStore.getMagicWandCount());
				setup.setThreeMode(settingsManager.isCardMode());
				setup.setVegas(settingsManager.isVegasMode());
			}
		} else {
			setup.setChallengeMode(false);
			setup.setMagicWands(gameDataStore.getMagicWandCount());
			// The draw mode is set before Vegas, which computes the redeal limit from it.
			setup.setThreeMode(settingsManager.isCardMode());
			setup.setVegas(settingsManager.isVegasMode());
			setup.setAutoHint(true);
			setup.canBack = true;
		}

		// Runs for every mode, including when mode 3 left the deck unchanged.
		gameTimer.restartTimer();
		return setup;// 返回牌堆
	}

	/**
	 * 获取牌局管理器实例
	 * 
	 * @return GameProgress
	 */
	public GameProgress getGameProgress() {
		return gameProgress;
	}

	/**
	 * 获取游戏设置管理器实例
	 * 
	 * @return SettingsManager
	 */
	public SettingsManager getSettingsManager() {
		return settingsManager;
	}

	/**
	 * 获取游戏数据管理器实例
	 * 
	 * @return GameDataStore
	 */
	public GameDataStore getGameDataStore() {
		return gameDataStore;
	}

	/**
	 * 获取主题管理器实例
	 * 
	 * @return ThemeDataManager
	 */
	public ThemeDataManager getThemeManager() {
		return themeManager;
	}

	/**
	 * 获取签到数据管理器实例
	 * 
	 * @return ChallengeStore
	 */
	public ChallengeStore getChallengeStore() {
		return challengeStore;
	}

	/**
	 * 获取评论提示管理器实例
	 * 
	 * @return ReviewPrompt
	 */
	public ReviewPrompt getReviewPrompt() {
		return reviewPrompt;
	}

	/**
	 * 获取计时器实例
	 * 
	 * @return GameTimer
	 */
	public GameTimer getGameTimer() {
		return gameTimer;
	}

	/**
	 * 获取统计管理器实例
	 * 
	 * @return StatisticsManager
	 */
	public StatisticsManager getStatisticsManager() {
		return statisticsManager;
	}

	/**
	 * 当前牌堆数据有变化时更新统计数据，并记录牌局日志
	 */
	public void saveRecord() {
		// Counters and statistics are updated only when the state is dirty, but the state is logged
		// every time.
		GameState state = getCurrentRecord();
		if (state != null) {// 当前牌局不为空
			if (state.isDirty) {// 数据有变化
				if (state.isFinished) {
					gameProgress.addWin();
				} else {
					gameProgress.addLoss();
				}
				gameProgress.addTotal();
				statisticsManager.updateStatistics(state);// 更新统计数据
				// Counted once: a record that stays current is not counted again.
				state.isDirty = false;
			}
			Logger.log("DataManager", state.describeState());
		}
	}

	public void saveIfPending() {
		GameState state = getCurrentRecord();
		if (state != null) {
			// Like saveRecord, statistics are updated only when the state is dirty.
			if (state.isDirty) {
				getGameCount();
				statisticsManager.updateStatistics(state);
			}
		}
	}

	public void refresh() {
		getMoveCount();
	}

	/**
	 * 放弃当前牌局，下次取牌局时重新生成
	 */
	public void clearCurrentRecord() {
		gameProgress.clearDeck();
	}

	/**
	 * 重置
	 */
	public void reset() {
		// Passing null clears the theme, settings and game data listeners together.
		addListener(null);// 切换主题／模式监听
		addGameDataListener(null);// 游戏数据监听
	}

	/**
	 * 获取存储值
	 * 
	 * @param key
	 *            键值
	 * @return 该键值对应的值
	 */
	public Object getStoredValue(String key) {
		// Settings take precedence. Theme values are read only when the settings lookup returns
		// null.
		Object object = settingsManager.getSetting(key);
		if (object == null) {
			object = themeManager.getSetting(key);
		}
		return object;
	}

	/**
	 * 获取外部参数实例
	 * 
	 * @return
	 */
	public AcquisitionInfo getAcquisitionInfo() {
		return acquisitionInfo;
	}

	/**
	 * 切换模式和主题监听
	 * 
	 * @param listener
	 */
	public void addListener(SettingsListener listener) {
		themeManager.setListener(listener);
		settingsManager.setListener(listener);
	}

	/**
	 * 添加游戏数据监听
	 * 
	 * @param listener
	 */
	public void addGameDataListener(SettingsListener listener) {
		gameDataStore.setListener(listener);
	}

	/**
	 * 保存游戏数据中的次数
	 * 
	 * @param count
	 */
	public void addMagicWands(int count) {
		gameDataStore.addMagicWand(count);
	}

	/**
	 * 获取游戏数据中的次数
	 * 
	 * @return int
	 */
	public int getMagicWandCount() {
		return gameDataStore.getMagicWandCount();
	}

	/**
	 * 获取胜利局数（解锁主题用）
	 * 
	 * @return 胜利局数
	 */
	public int getWinCount() {
		return getGameProgress().getWinnerNums();
	}

	/**
	 * 当前游戏进行的轮次
	 * 
	 * @return 第几局
	 */
	public int getGameCount() {
		return getGameProgress().getTotalNums();
	}

	/**
	 * 待处理任务数
	 * 
	 * @return
	 */
	public int getMoveCount() {
		return getCurrentRecord().moveCount;
	}

	/**
	 * 签到天数
	 * 
	 * @return
	 */
	public int getSignDays() {
		return challengeStore.getSignDays();
	}

}// end of DataManager
