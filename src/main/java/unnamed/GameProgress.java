/*
 * Keeps the player's game record (games won, games counted, and whether the last game was won),
 * reading it from the inherited settings at construction and writing each change back with async
 * puts. One GameState is built lazily and reset on every getDeck call until clearDeck drops it.
 * The count of games also indexes a fixed seed table, so only the first few games get preset
 * seeds.
 */
package unnamed;

public class GameProgress extends BaseGameController {
    /**
     * Indexed by totalNums: with totalNums 0 getNextSeed returns the first entry, and after five
     * counted games hasNextSeed is false and getNextSeed falls back to 0.
     */
    private static final int[] RANDOM_SEEDS = {1019, 94, 410, 666, 603};

    private int winnerNums;
    private int totalNums;
    private boolean lastGameState;

    private GameState deck;

    public GameProgress(DataManager data) {
        super(data);
        winnerNums = 0;
        totalNums = 0;
        lastGameState = false;
        loadSettings();
    }

    private void loadSettings() {
        winnerNums = settings.getInt("key_winner_nums", 0);
        totalNums = settings.getInt("key_total_nums", 0);
        lastGameState = settings.getBoolean("key_last_game_state", false);
    }

    /**
     * Reuses the same GameState on every call, resetting moves, mode and wands to one, so a
     * reference from an earlier call sees the reset too.
     */
    public GameState getDeck(int mode) {
        if (deck == null) {
            deck = new GameState();
        }
        deck.moveCount = 0;
        deck.setMode(mode);
        deck.setMagicWands(1);
        return deck;
    }

    /**
     * Only the win count changes here; totalNums moves only through addTotal.
     */
    public int addWin() {
        winnerNums++;
        setLastGameState(true);
        settings.putIntAsync("key_winner_nums", winnerNums);
        return winnerNums;
    }

    /**
     * Marks the last game lost without touching any counter; the return is always 0.
     */
    public int addLoss() {
        setLastGameState(false);
        return 0;
    }

    public int addTotal() {
        totalNums++;
        settings.putIntAsync("key_total_nums", totalNums);
        return totalNums;
    }

    public int getWinnerNums() {
        return winnerNums;
    }

    public int getTotalNums() {
        return totalNums;
    }

    public boolean hasNextSeed() {
        return totalNums < RANDOM_SEEDS.length;
    }

    /**
     * The bounds check also covers a negative count read back from settings.
     */
    public int getNextSeed() {
        return (totalNums < RANDOM_SEEDS.length && totalNums >= 0) ? RANDOM_SEEDS[totalNums] : 0;
    }

    public GameState getCurrentDeck() {
        return deck;
    }

    public void clearDeck() {
        deck = null;
    }

    public void setLastGameState(boolean lastGameState) {
        this.lastGameState = lastGameState;
        settings.putBooleanAsync("key_last_game_state", lastGameState);
    }

    public boolean wasLastGameWon() {
        return lastGameState;
    }

}
