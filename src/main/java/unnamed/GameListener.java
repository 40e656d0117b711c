package unnamed;

/**
 * The host's side of the game (GameApp's platform; LauncherPresenter implements it): the game
 * reads the host's settings and strings through it and reports its events to it.
 */
public interface GameListener {
    /** Called at the end of GameApp.create, once the game screen exists. */
    void onCreate();

    /** The game did not handle a back press: the host may offer to leave. */
    void requestExit(boolean useTimer);

    /** A move was made; frames is the move count of the round. */
    void onFrame(int frames);

    /** A stored setting or theme value ("key_setting_*"), or null. */
    Object getAdValue(String key);

    /** Status bar captions: 1 the score, 2 the moves. */
    String getStringForType(int type);

    /** Host input is switched off while the won game collects its cards. */
    void setInputEnabled(boolean enabled);

    /** The won game's fireworks ended: its score, moves and seconds. */
    void onDealFinished(int score, int moves, long time);

    void onTimeUpdated(int loopExceed, long score, int remainSeconds);

    void onExitRequested();

    void onRewardChecked();

    void onRequestAd(boolean robot);

    void onRequestVideo();

    void onToolbarRefresh();

    void onActionRequested(int type);

    void onRewardedLater();
}
