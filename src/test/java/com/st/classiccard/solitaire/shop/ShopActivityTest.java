/*
 * Tests ShopActivity's buy and apply flows. A priced wallpaper bought with enough coins costs its
 * price, unlocks, updates the coin label, and is applied from the follow-up dialog. Too few coins
 * sends the player to PayActivity with source "shopno" and changes nothing. Tapping an owned card
 * back's row makes it the only selected back, and the fourth tab sells wand packs for coins. The
 * helpers lay the activity out at 1080 × 1920 so its RecyclerViews bind rows; row() then finds the
 * page fragment, scrolls to the item and returns the bound row view.
 */
package com.st.classiccard.solitaire.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;
import com.st.classiccard.solitaire.view.TabContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import unnamed.CardItem;
import unnamed.DataManager;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    private final PaymentManager wallet = PaymentManager.getInstance();

    /**
     * Builds the activity and gives it a real size, because rows exist only after layout.
     */
    private ShopActivity open() {
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    /**
     * Robolectric gives no real size on its own. Measuring the decor view at exactly 1080 × 1920
     * and laying it out lets the lists create view holders, and the idles before and after run the
     * work posted around the layout.
     */
    private static void layout(ShopActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row of the item on the page whose fragment has the given class. */
    private static View row(ShopActivity activity, Class<? extends Fragment> page, CardItem item, List<CardItem> items) {
        // Finds the first attached fragment of the given class. Its root is either the
        // RecyclerView itself or a view holding one under propList.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                View root = f.getView();
                RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root
                        : (RecyclerView) root.findViewById(R.id.propList);
                // Scrolling and then laying out again binds the item's row;
                // findViewHolderForAdapterPosition gives null for a position that is not laid out.
                list.scrollToPosition(items.indexOf(item));
                layout(activity);
                return list.findViewHolderForAdapterPosition(items.indexOf(item)).itemView;
            }
        }
        // Fails the test when no fragment of that class is attached, for example before its tab is
        // shown.
        throw new AssertionError("page not shown: " + page.getSimpleName());
    }

    /**
     * Returns the first item that is neither unlocked nor unlockable and has a price above zero,
     * or null when no item fits. The buying tests assert it is not null.
     */
    private static CardItem locked(List<CardItem> items) {
        for (CardItem item : items) {
            if (!item.isUnlocked() && !item.isUnlockable() && item.getPrice() > 0) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void buyingAWallpaperSpendsItsPriceUnlocksItAndApplyUsesIt() {
        List<CardItem> wallpapers = DataManager.getInstance().getThemeManager().getWallpapers();
        CardItem item = locked(wallpapers);
        assertNotNull(item);
        // Adding the price plus 10 makes the item affordable whatever the balance was. The balance
        // is read after the addition, so the expected value after buying is exactly coins - price.
        wallet.addCoins(item.getPrice() + 10);
        long coins = wallet.getCoins();
        ShopActivity activity = open();

        // count_text is the row's buy button.
        row(activity, WallpaperFragment.class, item, wallpapers).findViewById(R.id.count_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(coins - item.getPrice(), wallet.getCoins());
        assertTrue(item.isUnlocked());
        assertEquals("" + wallet.getCoins(), ((TextView) activity.findViewById(R.id.textViewCoins)).getText().toString());
        // Tapping the positive button in the purchase dialog applies the wallpaper.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_action_positive_btn).performClick();
        assertTrue(item.selected);
    }

    @Test
    public void buyingWithTooFewCoinsOpensTheCoinStoreAndSpendsNothing() {
        List<CardItem> backs = DataManager.getInstance().getThemeManager().getCardBacks();
        CardItem item = locked(backs);
        assertNotNull(item);
        // Spending the whole balance leaves 0 coins, below any positive price.
        wallet.spendCoins(wallet.getCoins());
        ShopActivity activity = open();

        row(activity, CardBackFragment.class, item, backs).findViewById(R.id.count_text).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("shopno", store.getStringExtra("source"));
        assertEquals(0, wallet.getCoins());
        assertFalse(item.isUnlocked());
    }

    @Test
    public void tappingAnOwnedCardBackAppliesIt() {
        List<CardItem> backs = DataManager.getInstance().getThemeManager().getCardBacks();
        CardItem owned = locked(backs);
        // The back is unlocked before the shop opens, so tapping its whole row applies it rather
        // than buying it.
        DataManager.getInstance().getThemeManager().unlockCardBack(owned);
        ShopActivity activity = open();

        row(activity, CardBackFragment.class, owned, backs).performClick();

        assertTrue(owned.selected);
        int selected = 0;
        // Counts the selected backs; applying one must leave exactly one selected.
        for (CardItem item : backs) {
            selected += item.selected ? 1 : 0;
        }
        assertEquals(1, selected);
    }

    @Test
    public void theWandTabSellsWandPacksForCoins() {
        List<CardItem> packs = DataManager.getInstance().getThemeManager().getMagicPacks();
        CardItem pack = packs.get(0);
        wallet.addCoins(pack.getPrice());
        long coins = wallet.getCoins();
        int wands = DataManager.getInstance().getMagicWandCount();
        ShopActivity activity = open();
        TabContainer tabs = activity.findViewById(R.id.tab_container);
        // The fourth tab is the wand page. Laying out again after the tap attaches its
        // PropFragment.
        tabs.tabStrip.getChildAt(3).performClick();
        layout(activity);

        row(activity, PropFragment.class, pack, packs).findViewById(R.id.count_text).performClick();

        assertEquals(coins - pack.getPrice(), wallet.getCoins());
        // The wand count grows by the pack's getIndex() value, which serves as the pack's wand
        // amount here.
        assertEquals(wands + pack.getIndex(), DataManager.getInstance().getMagicWandCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
