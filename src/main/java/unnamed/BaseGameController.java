package unnamed;

public abstract class BaseGameController {

  protected DataManager playerData;
  protected PrefsStore settings;
  protected GameProgress game;
  protected PrefsStore tracker;

  /**
   * The preference store, game progress and tracker are fetched once here for subclasses to share.
   * The progress is null while GameProgress itself and the stores built before it are constructed.
   */
  public BaseGameController(DataManager playerData) {
    this.playerData = playerData;
    this.settings = PrefsRegistry.getSystemPrefs();
    this.game = this.playerData.getGameProgress();
    this.tracker = PrefsRegistry.getSystemPrefs();
  }
}
