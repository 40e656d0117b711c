package unnamed;

/**
 * Read-only view of game progress; only the pause and finished flags are writable.
 */
public interface GameStatsSource {

    /**
     * 获取当前的积分
     */
    int getScore();

    /**
     * 获取当前的等级
     */
    int getLevel();

    int getLives();

    boolean isPaused();

    void setPaused(boolean pause);

    boolean isFinished();

    void setFinished(boolean finished);

}
