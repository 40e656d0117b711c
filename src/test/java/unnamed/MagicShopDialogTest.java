package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The magic shop, opened by the toolbar's hint button once the wands are used up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class MagicShopDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();
    private DataManager data;
    private MagicShopDialog shop;

    /** Rows on a fresh install: daily wand, video, one wand for coins, three wands for coins. */
    private RecyclerView openShop() {
        host.frames(10);
        host.launcher.findViewById(R.id.btn_hint).performClick();
        shop = (MagicShopDialog) MenusTestSupport.latest();
        return shop.findViewById(R.id.recyclerView);
    }

    private void useAllWands() {
        host.launch();
        data = host.presenter.getDataManager();
        while (data.getTaskCount() > 0) {
            data.getGameDataStore().useMagicWand();
        }
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theDailyWandIsGivenOnceAndItsResultShowsTheCount() {
        useAllWands();
        RecyclerView rows = openShop();
        rows.getChildAt(0).performClick();
        assertEquals(1, data.getTaskCount());
        ResultDialog result = (ResultDialog) MenusTestSupport.latest();
        assertEquals("x1", text(result, R.id.dialog_result_primary_count));
        assertEquals(host.launcher.getString(R.string.iUnderstand2), text(result, R.id.dialog_base_action_message));

        result.findViewById(R.id.dialog_action_close_icon).performClick();
        assertFalse(result.isShowing());
        shop.dismiss();
        data.getGameDataStore().useMagicWand();
        rows = openShop();
        rows.getChildAt(rows.getChildCount() - 1).performClick(); // the used daily row, now last
        assertEquals(0, data.getTaskCount());
    }

    @Test
    public void wandsForCoinsElseTheCoinStore() {
        useAllWands();
        RecyclerView rows = openShop();
        rows.getChildAt(2).performClick();
        assertEquals(PayActivity.class.getName(),
                shadowOf(host.launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, data.getTaskCount());

        PaymentManager.getInstance().addCoins(500);
        rows.getChildAt(2).performClick();
        assertEquals(0, PaymentManager.getInstance().getCoins());
        assertEquals(1, data.getTaskCount());
    }

    @Test
    public void aWandForAVideoPlayedOnceItHasLoaded() throws Exception {
        useAllWands();
        RecyclerView rows = openShop();
        rows.getChildAt(1).performClick();
        assertTrue(MenusTestSupport.latest() instanceof CountdownDialog);
        host.waitFor(() -> data.getTaskCount() == 1);
        assertEquals("x1", text(MenusTestSupport.latest(), R.id.dialog_result_primary_count));
    }
}
