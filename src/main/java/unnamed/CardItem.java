package unnamed;

/**
 * One shop item: a wallpaper, card back or card face (ThemeDataManager), or a magic-wand pack.
 * A theme is unlocked by buying it for its price, or, when it is unlockable, by reaching
 * index wins. The shop rows read it as a GameStatsSource: score = the player's wins, level = the
 * wins needed, lives = the price, paused = unlockable by wins, finished = unlocked.
 */
public class CardItem implements GameStatsSource {
    public String name;
    public String sku;
    public boolean selected;
    private String dir;
    private String file;
    private boolean unlockable;
    private int index;
    private int price;
    private int iconRes;
    private boolean unlocked;
    private int ownedCount;

    public CardItem(String name, String dir, String file, boolean unlockable, int index, int price,
                    String sku, int iconRes) {
        this.name = name;
        this.dir = dir;
        this.file = file;
        this.unlockable = unlockable;
        this.index = index;
        this.price = price;
        this.sku = sku;
        this.iconRes = iconRes;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Unlocks by wins: the number of wins needed is getIndex(). */
    public boolean isUnlockable() {
        return unlockable;
    }

    /** Wins needed for an unlockable theme; the number of wands in a magic-wand pack. */
    public int getIndex() {
        return index;
    }

    public int getPrice() {
        return price;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The player's wins, set before a shop row binds this item. */
    public void setOwnedCount(int ownedCount) {
        this.ownedCount = ownedCount;
    }

    /** Where the theme's file lies, for the key type ("background", "cardback", "cardface"). */
    public ResourceInfo getValue(String type) {
        ResourceInfo info = new ResourceInfo();
        info.type = type;
        info.path = dir;
        info.fileName = file;
        return info;
    }

    @Override
    public int getScore() {
        return ownedCount;
    }

    @Override
    public int getLevel() {
        return index;
    }

    @Override
    public int getLives() {
        return price;
    }

    @Override
    public boolean isPaused() {
        return unlockable;
    }

    @Override
    public void setPaused(boolean pause) {
        unlockable = pause;
    }

    @Override
    public boolean isFinished() {
        return unlocked;
    }

    @Override
    public void setFinished(boolean finished) {
        unlocked = finished;
    }

    @Override
    public String toString() {
        return "name:" + name + " file:" + dir + file + " unlocked:" + unlocked + " selected:" + selected;
    }
}
