package unnamed;

public abstract class BaseGameController {

  protected PlayerData playerData;
  protected SettingsManager settings;
  protected GameProgress game;
  protected Tracker tracker;

  /**
   * Settings, record and tracker are fetched once here for subclasses to share.
   */
  public BaseGameController(PlayerData playerData) {
    this.playerData = playerData;
    this.settings = this.playerData.getSettings();
    this.game = this.playerData.getCurrentRecord();
    this.tracker = TrackerFactory.getSystemPrefs();
  }
}
