/*
 * Tests the magic shop through the toolbar. Most tests spend every wand, open the shop from the
 * wand button and click rows by position, then check the wand count, the coins, the started
 * activities and the dialogs. MenusTestSupport supplies the launched program, frame drawing and
 * the lookup of dialogs on screen. useAllWands and openShop set the data and shop fields that the
 * test bodies read. One test instead binds the shop's adapter directly and counts running
 * animators.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import display.ShadowGLES20;

/** The magic shop, opened from the toolbar's wand once the wands are used up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class MagicShopDialogTest {
    /**
     * Building a new support object resets the singletons, and JUnit makes one test-class instance
     * per test method, so each test starts fresh.
     */
    private final MenusTestSupport host = new MenusTestSupport();
    private DataManager data;
    private MagicShopDialog shop;

    /** Rows on a fresh install: daily wand, video, one wand for coins, three wands for coins. */
    private RecyclerView openShop() throws InterruptedException {
        // The toolbar ignores a tap within 300 ms (wall clock) of the last one.
        Thread.sleep(300);
        // Each frame also moves the looper on 50 ms, so ten frames give half a second before the
        // wand tap.
        host.frames(10);
        host.launcher.findViewById(R.id.wand_bg).performClick();
        // shown fails the test if no MagicShopDialog is on screen after 50 ms of looper time.
        shop = MenusTestSupport.shown(MagicShopDialog.class);
        return shop.findViewById(R.id.recyclerView);
    }

    private void useAllWands() {
        host.launch();
        data = host.presenter.getDataManager();
        // Wands are used one at a time until the count reads 0, so the shop opens for a player
        // with none.
        while (data.getMagicWandCount() > 0) {
            data.getGameDataStore().useMagicWand();
        }
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theDailyWandIsGivenOnceAndItsResultShowsTheCount() throws Exception {
        useAllWands();
        RecyclerView rows = openShop();
        // Row 0 is the daily wand on a fresh install: it adds exactly one wand and opens a
        // ResultDialog showing x1.
        rows.getChildAt(0).performClick();
        assertEquals(1, data.getMagicWandCount());
        ResultDialog result = MenusTestSupport.shown(ResultDialog.class);
        assertEquals("x1", text(result, R.id.dialog_result_primary_count));
        assertEquals(host.launcher.getString(R.string.iUnderstand2), text(result, R.id.dialog_base_action_message));

        result.findViewById(R.id.dialog_action_close_icon).performClick();
        assertFalse(result.isShowing());
        shop.dismiss();
        // Using that wand brings the count back to 0, so the final assertion shows the used daily
        // row gives nothing a second time.
        data.getGameDataStore().useMagicWand();
        rows = openShop();
        rows.getChildAt(rows.getChildCount() - 1).performClick(); // the used daily row, now last
        assertEquals(0, data.getMagicWandCount());
    }

    @Test
    public void wandsForCoinsElseTheCoinStore() throws Exception {
        useAllWands();
        RecyclerView rows = openShop();
        // With 0 coins, the one-wand row starts PayActivity and gives no wand.
        rows.getChildAt(2).performClick();
        assertEquals(PayActivity.class.getName(),
                shadowOf(host.launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, data.getMagicWandCount());

        // 500 coins buy one wand and leave 0, which fixes that row's price at 500.
        PaymentManager.getInstance().addCoins(500);
        rows.getChildAt(2).performClick();
        assertEquals(0, PaymentManager.getInstance().getCoins());
        assertEquals(1, data.getMagicWandCount());
    }

    @Test
    public void aWandForAVideo() throws Exception {
        useAllWands();
        openShop().getChildAt(1).performClick(); // played now, or by the countdown once loaded
        // The video reward arrives from other threads, so waitFor draws frames until the wand
        // lands or 10 s pass.
        host.waitFor(() -> data.getMagicWandCount() == 1);
        assertEquals("x1", text(MenusTestSupport.shown(ResultDialog.class), R.id.dialog_result_primary_count));
    }

    @Test
    public void rebindingTheTopRowKeepsOneCoinHintRunning() {
        Context context = RuntimeEnvironment.getApplication();
        List<MagicShopDialog.ShopItem> items = new ArrayList<>();
        items.add(new MagicShopDialog.ShopItem(2, R.drawable.list_thunderbolt, 1, 0, 0, "", 0, 0, 0, true));
        // A single-item adapter with a null listener lets one row be bound twice without opening
        // the dialog.
        MagicShopDialog.ShopItemAdapter adapter = new MagicShopDialog.ShopItemAdapter(context, items, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // The global animator count is read first so the check is relative: binding twice must add
        // exactly one, so 3 running before means 4 after, not 5.
        int running = AnimationHandler.getAnimationCount();
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(running + 1, AnimationHandler.getAnimationCount());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void withoutConsentNoVideoLoadsAndTheCountdownRunsOut() throws Exception {
        host.launch();
        // In the de-rDE locale a ConsentDialog is on screen after launch; refusing it and pressing
        // the negative button of the next dialog leaves no consent.
        MenusTestSupport.shown(ConsentDialog.class).findViewById(R.id.btn_disagree).performClick();
        MenusTestSupport.latest().findViewById(R.id.dialog_base_action_negative_btn).performClick();
        data = host.presenter.getDataManager();
        while (data.getMagicWandCount() > 0) {
            data.getGameDataStore().useMagicWand();
        }
        openShop().getChildAt(1).performClick();
        CountdownDialog countdown = MenusTestSupport.shown(CountdownDialog.class);
        // 220 frames of 50 ms each give 11 s of looper time for the countdown to close and the
        // no-ads toast to show, with no wand given.
        host.frames(220);
        assertFalse(countdown.isShowing());
        assertEquals(host.launcher.getString(R.string.no_ads_loaded), ShadowToast.getTextOfLatestToast());
        assertEquals(0, data.getMagicWandCount());
    }
}
