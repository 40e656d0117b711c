/*
 * Keeps the game's theme catalogue: fixed lists of wallpapers, card backs and card faces, plus two
 * magic-wand packs built from MagicConfig. For each of the three theme lists it restores from the
 * inherited settings store which entries are unlocked and which one is selected. It also applies
 * new selections, saving them and reporting them to one SettingsListener. The constructor must
 * fill every list before the init methods run, because they read each list's first and second
 * entries. The current* fields hold the single selected item per category, and getSetting and the
 * notify methods read values from those items.
 */
package unnamed;

import android.text.TextUtils;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each category keeps two stored strings: a colon-joined list of unlocked item names and the name
 * of the selected item.
 */
public class ThemeDataManager extends BaseGameController {

    /**
     * Order matters: index 0 is the fallback and default-unlocked entry, and index 1 is what the
     * one-time reset switches to.
     */
    private List<CardItem> wallpapers = new ArrayList<>(12);
    private List<CardItem> cardBacks;
    private List<CardItem> cardFaces;
    private List<CardItem> magicPacks;

    private SettingsListener listener;

    /**
     * Each one refers to an element of its own list. The apply methods compare these by reference,
     * not by name, to decide whether anything changes.
     */
    private CardItem currentWallpaper;
    private CardItem currentCardBack;
    private CardItem currentCardFace;

    public ThemeDataManager(DataManager data) {
        super(data);
        // The last argument of each entry is its shop preview drawable, and the first is the name
        // that the settings strings store and match.
        wallpapers.add(new CardItem("default", "wallpaper/", "wallpaper_merry_christmas.jpg",
                false, 0, 0, "wcm", R.drawable.shop_wallpaper_default));
        wallpapers.add(new CardItem("finding_nemo", "wallpaper/", "wallpaper_finding_nemo.jpg",
                false, 0, 0, "wsw", R.drawable.shop_wallpaper_finding_nemo));
        wallpapers.add(new CardItem("sexylady", "wallpaper/", "wallpaper_sexylady.jpg",
                false, 0, 0, "wbl", R.drawable.shop_wallpaper_sexylady));
        wallpapers.add(new CardItem("dreamy_gir", "wallpaper/", "wallpaper_dreamy_girl.jpg",
                true, 1, 0, "wpg", R.drawable.shop_wallpaper_dreamy_gir));
        wallpapers.add(new CardItem("wedding", "wallpaper/", "wallpaper_wedding.jpg",
                false, 0, 499, "wcp", R.drawable.shop_wallpaper_wedding));
        wallpapers.add(new CardItem("road", "wallpaper/", "wallpaper_road.jpg",
                false, 0, 499, "whw", R.drawable.shop_wallpaper_road));
        wallpapers.add(new CardItem("space", "wallpaper/", "wallpaper_space.jpg",
                false, 0, 499, "wew", R.drawable.shop_wallpaper_space));
        wallpapers.add(new CardItem("bridge", "wallpaper/", "wallpaper_bridge.jpg",
                false, 0, 499, "wgb", R.drawable.shop_wallpaper_bridge));
        wallpapers.add(new CardItem("default_old", "wallpaper/", "wallpaper_default.jpg",
                false, 0, 0, "wcl", R.drawable.shop_wallpaper_default_old));
        wallpapers.add(new CardItem("stars", "wallpaper/", "wallpaper_stars.jpg",
                true, 3, 499, "wss", R.drawable.shop_wallpaper_stars));
        wallpapers.add(new CardItem("afterglow", "wallpaper/", "wallpaper_afterglow.jpg",
                true, 10, 499, "whm", R.drawable.shop_wallpaper_afterglow));
        wallpapers.add(new CardItem("city", "wallpaper/", "wallpaper_city.jpg",
                true, 25, 499, "wny", R.drawable.shop_wallpaper_city));

        // Same layout as the wallpapers: entry 0 is the fallback default and entry 1 the reset
        // target.
        cardBacks = new ArrayList<>(11);
        cardBacks.add(new CardItem("default", "back/", "cardback_merry_christmas.png",
                false, 0, 0, "bcm", R.drawable.shop_cardback_default));
        cardBacks.add(new CardItem("finding_nemo", "back/", "cardback_finding_nemo.png",
                false, 0, 0, "bsw", R.drawable.shop_cardback_finding_nemo));
        cardBacks.add(new CardItem("sexylady", "back/", "cardback_sexylady.png",
                false, 0, 499, "bbl", R.drawable.shop_cardback_sexylady));
        cardBacks.add(new CardItem("dreamy_gir", "back/", "cardback_dreamy_girl.png",
                false, 0, 499, "bpg", R.drawable.shop_cardback_dreamy_gir));
        cardBacks.add(new CardItem("green_camouflage", "back/", "cardback_green_camouflage.png",
                false, 0, 499, "bcf", R.drawable.shop_cardback_green_camouflage));
        cardBacks.add(new CardItem("default_old", "back/", "cardback_default.png",
                false, 0, 0, "bcl", R.drawable.shop_cardback_default_old));
        cardBacks.add(new CardItem("leopard", "back/", "cardback_leopard.png",
                false, 0, 499, "bpl", R.drawable.shop_cardback_leopard));
        cardBacks.add(new CardItem("christmas", "back/", "cardback_christmas.png",
                false, 1, 499, "bct", R.drawable.shop_cardback_christmas));
        cardBacks.add(new CardItem("golden_jewel", "back/", "cardback_golden_jewel.png",
                false, 0, 499, "bgb", R.drawable.shop_cardback_golden_jewel));
        cardBacks.add(new CardItem("lattice_gold", "back/", "cardback_lattice_gold.png",
                true, 15, 499, "bgs", R.drawable.shop_cardback_lattice_gold));
        cardBacks.add(new CardItem("green_skull", "back/", "cardback_green_skull.png",
                true, 20, 499, "bhs", R.drawable.shop_cardback_green_skull));

        // Card faces point to atlas files under "tex/" instead of single images. Otherwise they
        // are indexed and persisted the same way as the other two lists.
        cardFaces = new ArrayList<>(11);
        cardFaces.add(new CardItem("default", "tex/", "xms.atlas",
                false, 0, 0, "fcm", R.drawable.shop_cardface_default));
        cardFaces.add(new CardItem("finding_nemo", "tex/", "finding_nemo.atlas",
                false, 0, 0, "fsw", R.drawable.shop_cardface_finding_nemo));
        cardFaces.add(new CardItem("sexylady", "tex/", "sexlady.atlas",
                false, 5, 499, "fbl", R.drawable.shop_cardface_sexylady));
        cardFaces.add(new CardItem("dreamy_gir", "tex/", "dreamygirls.atlas",
                false, 5, 499, "fpg", R.drawable.shop_cardface_dreamy_gir));
        cardFaces.add(new CardItem("default_old", "tex/", "cardface.atlas",
                false, 0, 0, "fcl", R.drawable.shop_cardface_default_old));
        cardFaces.add(new CardItem("colorful_neon", "tex/", "cardface4.atlas",
                false, 5, 1800, "fcf", R.drawable.shop_cardface_colorful_neon));
        cardFaces.add(new CardItem("cardface_gold", "tex/", "cardface_gold.atlas",
                false, 5, 1500, "fth", R.drawable.shop_cardface_cardface_gold));
        cardFaces.add(new CardItem("crystal", "tex/", "cardface2.atlas",
                false, 5, 1800, "fwb", R.drawable.shop_cardface_crystal));
        cardFaces.add(new CardItem("gemstone", "tex/", "cardface1.atlas",
                false, 5, 499, "fcs", R.drawable.shop_cardface_gemstone));
        cardFaces.add(new CardItem("origami", "tex/", "cardface3.atlas",
                true, 5, 1500, "ffp", R.drawable.shop_cardface_origami));
        cardFaces.add(new CardItem("cardface_noble", "tex/", "cardface_noble.atlas",
                true, 30, 1500, "ffg", R.drawable.shop_cardface_cardface_noble));

        // The magic-wand packs of the shop's prop page: index is the number of wands in a pack.
        MagicConfig magic = MagicConfig.createDefault();
        // These items have no folder or file, and no init method, stored keys or apply path uses
        // them. They are only handed out through getMagicPacks.
        magicPacks = new ArrayList<>(2);
        magicPacks.add(new CardItem("magic" + magic.oneMagicNum, null, null, false, magic.oneMagicNum,
                magic.oneMagicPrice, "magic1", R.drawable.list_thunderbolt));
        magicPacks.add(new CardItem("magic" + magic.twoMagicNum, null, null, false, magic.twoMagicNum,
                magic.twoMagicPrice, "magic2", R.drawable.list_thunderbolt2));

        // Must come after all lists are filled, since each method indexes entries 0 and 1 of its
        // list.
        initWallpapers();
        initCardBacks();
        initCardFaces();
    }

    private void initWallpapers() {
        // Falls back to the first item's name, so the first wallpaper counts as unlocked even when
        // nothing is stored yet.
        String paidNames = settings.getString("wallpaper_hadpaid_key", wallpapers.get
                (0).name);
        String selName = settings.getString("wallpaper_current_key", wallpapers.get(0).name);
        // Checked only once; may switch a default selection to the second item
        if (PrefsRegistry.getSystemPrefs().getBoolean("key_need_reset_wallpaper", true)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync("key_need_reset_wallpaper", false);
            if (TextUtils.equals(selName, wallpapers.get(0).name)
                    && AppUtil.isAppUpdated(MainApp.getAppContext())
                    && AppUtil.getVersionCode(MainApp.getAppContext()) <= 34) {
                // Only the selection changes here. The loop below writes the new name back, so the
                // switch persists even though the flag is already cleared.
                selName = wallpapers.get(1).name;
            }
        }

        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "initWallpaperData=paidNames==", paidNames,
                    "--selectName==", selName);
        }

        // One pass sets the unlocked flags and picks the selection. Each item is unlocked when its
        // name appears anywhere inside the joined paid string.
        for (CardItem item : wallpapers) {
            if (paidNames.contains(item.name)) {
                item.setUnlocked(true);
            }
            // The null check means only the first item whose name matches is selected. The
            // selection is saved again so the stored value always names a real entry.
            if (currentWallpaper == null && TextUtils.equals(selName, item.name)) {
                item.setSelected(true);
                currentWallpaper = item;
                settings.putStringAsync("wallpaper_current_key", currentWallpaper
                        .name);
            }
        }
        // Reached when the stored name matches no entry. The first wallpaper is selected and saved
        // so later reads find it.
        if (currentWallpaper == null) {
            currentWallpaper = wallpapers.get(0);
            currentWallpaper.setSelected(true);
            settings.putStringAsync("wallpaper_current_key", currentWallpaper
                    .name);
        }
    }

    /**
     * The in-memory flag is always set. The name is appended only when it is not already in the
     * stored string, e.g. "default" becomes "default:road".
     */
    public void unlockWallpaper(CardItem theme) {
        theme.setUnlocked(true);
        String paidNames = settings.getString("wallpaper_hadpaid_key", wallpapers
                .get(0).name);
        if (!paidNames.contains(theme.name)) {
            paidNames = paidNames + ":" + theme.name;
            settings.putStringAsync("wallpaper_hadpaid_key", paidNames);
        }
    }

    public List<CardItem> getWallpapers() {
        return wallpapers;
    }

    /**
     * Applying also unlocks and records the item as paid, so callers that reach here need no
     * separate unlock call. Applying the current item again does nothing, with no save or
     * notification.
     */
    public void applyWallpaper(CardItem item) {
        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "applyWallpaper=last=", currentWallpaper
                    .toString(), "--select==", item.toString());
        }
        if (currentWallpaper != item) {
            unlockWallpaper(item);
            // Clearing the old flag first keeps exactly one wallpaper marked selected.
            currentWallpaper.setSelected(false);
            item.setSelected(true);
            currentWallpaper = item;
            settings.putStringAsync("wallpaper_current_key", item.name);
            // The listener is notified after the state and stored value are updated, so the
            // listener sees the new state if it reads it during the callback.
            notifyBackgroundChanged(item);
        }
    }

    /**
     * Mirrors initWallpapers with the card-back keys and reset flag: restore unlocks, maybe apply
     * the one-time reset, pick the stored selection or fall back to entry 0.
     */
    private void initCardBacks() {
        String paidNames = settings.getString("card_back_hadpaid_key", cardBacks.get(0).name);
        String selName = settings.getString("card_back_current_key", cardBacks.get(0).name);
        // Checked only once; may switch a default selection to the second item
        if (PrefsRegistry.getSystemPrefs().getBoolean("key_need_reset_cardback", true)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync("key_need_reset_cardback", false);
            if (TextUtils.equals(selName, cardBacks.get(0).name)
                    && AppUtil.isAppUpdated(MainApp.getAppContext())
                    && AppUtil.getVersionCode(MainApp.getAppContext()) <= 34) {
                selName = cardBacks.get(1).name;
            }
        }

        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "initCradBackData=paidNames==", paidNames,
                    "--selectName==", selName);
        }

        for (CardItem item : cardBacks) {
            if (paidNames.contains(item.name)) {
                item.setUnlocked(true);
            }
            // The first matching entry wins and its name is saved back, which also persists any
            // reset done above.
            if (currentCardBack == null && TextUtils.equals(selName, item.name)) {
                item.setSelected(true);
                currentCardBack = item;
                settings.putStringAsync("card_back_current_key", currentCardBack
                        .name);
            }
        }
        // The stored card-back name matched nothing, so the first entry becomes the selection.
        if (currentCardBack == null) {
            currentCardBack = cardBacks.get(0);
            currentCardBack.setSelected(true);
            settings.putStringAsync("card_back_current_key", currentCardBack
                    .name);
        }
    }

    /**
     * Marks the item unlocked in memory and adds its name to the stored paid string only if the
     * string does not already contain it.
     */
    public void unlockCardBack(CardItem theme) {
        theme.setUnlocked(true);
        String paidNames = settings.getString("card_back_hadpaid_key", cardBacks
                .get(0).name);
        if (!paidNames.contains(theme.name)) {
            paidNames = paidNames + ":" + theme.name;
            settings.putStringAsync("card_back_hadpaid_key", paidNames);
        }
    }

    public List<CardItem> getCardBacks() {
        return cardBacks;
    }

    /**
     * Same flow as applyWallpaper: no-op for the current item, otherwise unlock, move the selected
     * flag, save, then notify.
     */
    public void applyCardBack(CardItem item) {
        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "applyCradBack=last=", currentCardBack
                    .toString(), "--select==", item.toString());
        }
        if (currentCardBack != item) {
            unlockCardBack(item);
            currentCardBack.setSelected(false);
            item.setSelected(true);
            currentCardBack = item;
            settings.putStringAsync("card_back_current_key", item.name);
            notifyCardBackChanged(item);
        }
    }

    /**
     * Mirrors the other two init methods using the card-face keys and the card-face reset flag.
     */
    private void initCardFaces() {
        String paidNames = settings.getString("card_face_hadpaid_key", cardFaces.get
                (0).name);
        String selName = settings.getString("card_face_current_key", cardFaces.get(0).name);
        // Checked only once; may switch a default selection to the second item
        if (PrefsRegistry.getSystemPrefs().getBoolean("key_need_reset_cardface", true)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync("key_need_reset_cardface", false);
            if (TextUtils.equals(selName, cardFaces.get(0).name)
                    && AppUtil.isAppUpdated(MainApp.getAppContext())
                    && AppUtil.getVersionCode(MainApp.getAppContext()) <= 34) {
                selName = cardFaces.get(1).name;
            }
        }

        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "initCardFaceData=paidNames==", paidNames,
                    "--selectName==", selName);
        }

        for (CardItem item : cardFaces) {
            if (paidNames.contains(item.name)) {
                item.setUnlocked(true);
            }
            // Only the first match becomes current, and the name is saved back even if it equals
            // what was already stored.
            if (currentCardFace == null && TextUtils.equals(selName, item.name)) {
                item.setSelected(true);
                currentCardFace = item;
                settings.putStringAsync("card_face_current_key", currentCardFace
                        .name);
            }
        }
        // Fallback to entry 0 when the stored name is absent from the list.
        if (currentCardFace == null) {
            currentCardFace = cardFaces.get(0);
            currentCardFace.setSelected(true);
            settings.putStringAsync("card_face_current_key", currentCardFace
                    .name);
        }
    }

    /**
     * Adds the card-face name to the stored paid string once, joined with ':'. A repeat call only
     * re-sets the in-memory flag.
     */
    public void unlockCardFace(CardItem theme) {
        theme.setUnlocked(true);
        String paidNames = settings.getString("card_face_hadpaid_key", cardFaces
                .get(0).name);
        if (!paidNames.contains(theme.name)) {
            paidNames = paidNames + ":" + theme.name;
            settings.putStringAsync("card_face_hadpaid_key", paidNames);
        }
    }

    public List<CardItem> getCardFaces() {
        return cardFaces;
    }

    /**
     * Reference comparison decides whether to act. The shared order is unlock, swap the selected
     * flags, save the name, and notify the listener last.
     */
    public void applyCardFace(CardItem item) {
        if (Logger.isEnabled()) {
            Logger.log("ThemeDataManager", "applyCardFace=last=", currentCardFace
                    .toString(), "--select==", item.toString());
        }
        if (currentCardFace != item) {
            unlockCardFace(item);
            currentCardFace.setSelected(false);
            item.setSelected(true);
            currentCardFace = item;
            settings.putStringAsync("card_face_current_key", item.name);
            notifyCardFaceChanged(item);
        }
    }


    /**
     * Returns the value of the current item for one of three known keys, each read through its own
     * value name. Any other key, including null, returns null.
     */
    public Object getSetting(String key) {
        Object val = null;
        if (TextUtils.equals(key, "key_setting_background")) {
            val = currentWallpaper.getValue("background");
        } else if (TextUtils.equals(key, "key_setting_cardback")) {
            val = currentCardBack.getValue("cardback");
        } else if (TextUtils.equals(key, "key_setting_cardface")) {
            val = currentCardFace.getValue("cardface");
        }
        return val;
    }

    /**
     * The same list instance is returned, so changes made by the caller affect this manager.
     */
    public List<CardItem> getMagicPacks() {
        return magicPacks;
    }

    /**
     * Holds only one listener, and a new call replaces the old one. Null is allowed, and the
     * notify methods then skip the callback.
     */
    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Type 1 means wallpapers, 2 card backs and 3 card faces. Any other type, or a name with no
     * exact match, returns without changes. For example, applyItem("road", 1) finds that wallpaper
     * and calls applyWallpaper with it.
     */
    public void applyItem(String name, int type) {
        List<CardItem> list = null;
        if (type == 1) {
            list = wallpapers;
        } else if (type == 2) {
            list = cardBacks;
        } else if (type == 3) {
            list = cardFaces;
        }
        if (list == null) {
            return;
        }
        CardItem match = null;
        for (CardItem item : list) {
            // An exact equals match, unlike the substring test used on the paid strings. A null
            // name is safe here because it is the argument, not the receiver.
            if (item.name.equals(name)) {
                match = item;
                break;
            }
        }
        if (match == null) {
            return;
        }
        // The list was chosen by the same type code, so the match is always passed to the apply
        // method of its own category.
        switch (type) {
            case 1:
                applyWallpaper(match);
                break;
            case 2:
                applyCardBack(match);
                break;
            case 3:
                applyCardFace(match);
                break;
        }
    }

    /**
     * The key and value name match those in getSetting, so a listener gets the same value that
     * getSetting would return for that key.
     */
    private void notifyBackgroundChanged(CardItem item) {
        if (listener != null) {
            listener.onSettingsChange("key_setting_background", item
                    .getValue("background"));
        }
    }

    private void notifyCardBackChanged(CardItem item) {
        if (listener != null) {
            listener.onSettingsChange("key_setting_cardback", item
                    .getValue("cardback"));
        }
    }

    /**
     * Only the apply path calls this, so init restores the selection silently without any
     * callback.
     */
    private void notifyCardFaceChanged(CardItem item) {
        if (listener != null) {
            listener.onSettingsChange("key_setting_cardface", item
                    .getValue("cardface"));
        }
    }

}
