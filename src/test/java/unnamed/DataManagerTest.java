/*
 * Exercises DataManager through getInstance() over Robolectric's real preferences. restart() nulls
 * the DataManager, PrefsRegistry and PaymentManager singletons, so the next getInstance() rebuilds
 * from what was stored. That is how each test proves persistence. The tests cover settings and
 * their change listener, magic wands, coins and the paid flag, how buildRecord sets draw mode,
 * Vegas and pile size for each mode number, statistics after a win, and wallpaper locks and
 * selection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.st.classiccard.solitaire.pay.PaymentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The player data layer as the program reaches it: DataManager.getInstance() over the real preferences. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /** Every change a listener hears, as "key=value". */
    private final List<String> heard = new ArrayList<>();
    /**
     * The one listener serves settings, game-data and theme changes; each test registers it only
     * where it needs it.
     */
    private final SettingsListener listener = new SettingsListener() {
        @Override
        public void onSettingsChange(String key, Object value) {
            heard.add(key + "=" + value);
        }
    };

    @Before
    public void freshProcess() {
        // This clears singletons left by an earlier test, so each test starts from a freshly built
        // DataManager.
        restart();
    }

    /** Drops the singletons as a new process would; the preferences stay. */
    private static DataManager restart() {
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
        ReflectionHelpers.setStaticField(PaymentManager.class, "instance", null);
        // Nulling each field forces getInstance() to build a new object, which must read its state
        // back from storage.
        return DataManager.getInstance();
    }

    @Test
    public void settingsPersistAndTheListenerHearsEachChange() {
        DataManager data = DataManager.getInstance();
        data.addListener(listener);
        SettingsManager settings = data.getSettingsManager();
        settings.setSetting("key_setting_autohint", false);
        settings.setSetting("key_setting_deadend_hint", false);
        settings.setSetting("key_setting_cardmode", true);
        settings.setSetting("key_setting_music", false);
        settings.setSetting("key_setting_sound", false);
        settings.setSetting("key_setting_vegas", true);
        settings.setSetting("key_setting_vegas", true); // no change: not reported again

        // Seven calls produce six events because the repeated Vegas call changes nothing. Index 5
        // is therefore the last real change.
        assertEquals(6, heard.size());
        assertEquals("key_setting_vegas=true", heard.get(5));
        // Reading back after restart() proves the values came from storage and not from the old
        // objects.
        settings = restart().getSettingsManager();
        assertFalse(settings.isAutoHint());
        assertFalse(settings.isDeadEndHint());
        assertTrue(settings.isCardMode());
        assertFalse(settings.isMusicOn());
        assertFalse(settings.isSoundOn());
        assertTrue(settings.isVegasMode());
        // getStoredValue hands back the boxed Boolean that was stored.
        assertEquals(Boolean.TRUE, restart().getStoredValue("key_setting_cardmode"));
    }

    @Test
    public void wandsAreRewardedUsedAndKeptOverARestart() {
        DataManager data = DataManager.getInstance();
        data.addGameDataListener(listener);
        assertEquals(1, data.getMagicWandCount()); // a first start holds one wand
        // 1 + 3 = 4 wands, and one use leaves 3.
        data.addMagicWands(3);
        data.getGameDataStore().useMagicWand();
        assertEquals(3, data.getMagicWandCount());
        assertEquals("key_magic_wand=3", heard.get(heard.size() - 1));
        assertEquals(3, restart().getMagicWandCount());
        // buildRecord copies the current wand balance into the record it builds.
        assertEquals(3, DataManager.getInstance().buildRecord(2).getMagicWandBalance());
    }

    @Test
    public void usingAWandAtZeroLeavesZero() {
        DataManager data = DataManager.getInstance();
        // The first use takes the one starting wand to 0. The second use keeps the count at 0
        // rather than going to -1.
        data.getGameDataStore().useMagicWand();
        data.getGameDataStore().useMagicWand();
        assertEquals(0, data.getMagicWandCount());
        assertEquals(0, restart().getMagicWandCount());
    }

    @Test
    public void coinsAreAddedSpentAndKeptAndOnlyAPurchaseRemovesTheAds() {
        PaymentManager wallet = PaymentManager.getInstance();
        // 500 added less 200 spent leaves 300, which the restart must keep.
        wallet.addCoins(500);
        wallet.spendCoins(200);
        // Coins alone never set the paid flag; only markPaid does.
        assertFalse(wallet.isPaid());
        wallet = restartWallet();
        assertEquals(300, wallet.getCoins());
        assertFalse(wallet.isPaid());
        wallet.markPaid("coin299");
        assertTrue(restartWallet().isPaid());
    }

    private static PaymentManager restartWallet() {
        restart();
        return PaymentManager.getInstance();
    }

    @Test
    public void eachModeBuildsItsRecordFromTheSettings() {
        DataManager data = DataManager.getInstance();
        data.getSettingsManager().setSetting("key_setting_cardmode", true);
        data.getSettingsManager().setSetting("key_setting_vegas", true);

        GameState record = data.buildRecord(2); // new game: Vegas draw 3 redeals twice
        assertTrue(record.isThreeMode());
        assertTrue(record.isVegas());
        assertFalse(record.isChallengeMode());
        assertEquals(3, record.pileSize);
        assertTrue(record.isFirstRecord);
        // buildRecord also makes the new record the current one that saveRecord works on.
        assertSame(record, data.getCurrentRecord());

        record = data.buildRecord(4); // challenge: never Vegas
        assertTrue(record.isChallengeMode());
        assertFalse(record.isVegas());
        // A challenge record carries this pile size whatever the settings say.
        assertEquals(55555, record.pileSize);

        data.getSettingsManager().setSetting("key_setting_cardmode", false);
        record = data.buildRecord(5); // current: Vegas draw 1 never redeals
        assertFalse(record.isThreeMode());
        // With draw 1 and Vegas on, the pile size is 0.
        assertEquals(0, record.pileSize);

        data.getSettingsManager().setSetting("key_setting_cardmode", true);
        record = data.buildRecord(3); // restart of a draw-1 deal reads the settings again
        assertTrue(record.isThreeMode());
        assertEquals(3, record.pileSize);
    }

    @Test
    public void aFinishedGameCountsAWinInTheStatisticsOfItsDrawMode() throws Exception {
        DataManager data = DataManager.getInstance();
        data.getSettingsManager().setSetting("key_setting_cardmode", true);
        GameState record = data.buildRecord(2);
        // The record is set dirty and finished with 80 moves before saving, which is the state a
        // won game leaves.
        record.isDirty = true;
        record.isFinished = true;
        record.moveCount = 80;
        data.saveRecord();

        // With cardmode on, the win goes to the draw-3 stats (selectStats(true)), and the draw-1
        // stats stay at zero plays.
        StatisticsManager.Stats three = data.getStatisticsManager().selectStats(true);
        assertEquals(1, three.wins);
        assertEquals(1, three.plays);
        assertEquals(0, data.getStatisticsManager().selectStats(false).plays);
        assertEquals(1, data.getWinCount());
        // Once a game is saved, a new record is no longer flagged as the first.
        assertFalse(data.buildRecord(2).isFirstRecord);

        long until = System.currentTimeMillis() + 5000; // saved on the background executor
        // The loop polls for the stats string until it is non-empty, so restart() does not read
        // before the write lands. If 5 s pass first the loop ends anyway, and the checks below
        // fail.
        while (PrefsRegistry.getSystemPrefs().getString("key_statistics_three", "").isEmpty()
                && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        data = restart();
        assertEquals(1, data.getStatisticsManager().selectStats(true).wins);
        assertEquals(1, data.getWinCount());
    }

    @Test
    public void themesKeepTheirLocksAndAnAppliedThemePersists() {
        ThemeDataManager themes = DataManager.getInstance().getThemeManager();
        themes.setListener(listener);
        // Wallpaper 4 starts locked at a price of 499.
        CardItem wedding = themes.getWallpapers().get(4);
        assertFalse(wedding.isUnlocked());
        assertEquals(499, wedding.getPrice());
        assertTrue(themes.getWallpapers().get(0).selected);
        assertEquals(2, themes.getMagicPacks().size());

        // Applying a locked wallpaper fires one background change, and as the restart below shows,
        // it also unlocks and selects it.
        themes.applyWallpaper(wedding);
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("key_setting_background="));

        themes = restart().getThemeManager();
        wedding = themes.getWallpapers().get(4);
        assertTrue(wedding.isUnlocked());
        assertTrue(wedding.selected);
        // Only one wallpaper stays selected, so wallpaper 0 loses its selection. Applying one
        // wallpaper does not unlock the others.
        assertFalse(themes.getWallpapers().get(0).selected);
        assertFalse(themes.getWallpapers().get(5).isUnlocked());
        // The background setting is stored as a ResourceInfo that names the image file.
        ResourceInfo background = (ResourceInfo) DataManager.getInstance().getStoredValue("key_setting_background");
        assertEquals("wallpaper_wedding.jpg", background.fileName);
    }
}
