/*
 * Opens the theme shop from the launcher's wand button and checks both outcomes of tapping an
 * item. The locked third card face opens a price dialog whose message holds that face's price, and
 * its left button closes only that dialog, leaving the shop open and the face unselected. An
 * unlocked, unselected wallpaper becomes selected on tap, both on its CardItem tag and on its
 * view. Its name is then stored under wallpaper_current_key in the system prefs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The theme shop, opened by the toolbar's wand button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class ShopDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();

    @Test
    public void aLockedItemShowsItsPriceAndAnUnlockedOneIsApplied() {
        host.launch();
        host.launcher.findViewById(R.id.btn_wand).performClick();
        Dialog shop = MenusTestSupport.latest();
        ThemeDataManager themes = host.presenter.getDataManager().getThemeManager();

        List<CardItem> faces = themes.getCardFaces();
        // Child 2 of the face list is taken to match faces.get(2), so the view checks and the data
        // checks concern the same item.
        View locked = ((ViewGroup) shop.findViewById(R.id.shop_faces).findViewById(R.id.shop_item_list)).getChildAt(2);
        assertFalse(faces.get(2).isUnlocked());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.shop_item_lock).getVisibility());
        locked.performClick();
        Dialog price = MenusTestSupport.latest();
        assertTrue(((TextView) price.findViewById(R.id.dialog_base_action_message)).getText().toString()
                .contains(String.valueOf(faces.get(2).getPrice())));
        price.findViewById(R.id.dialog_result_left_btn).performClick();
        assertFalse(price.isShowing());
        assertTrue(shop.isShowing());
        assertFalse(faces.get(2).selected);

        // A wallpaper that the player's wins unlock (the shop unlocks it as it lists it).
        ViewGroup wallpapers = shop.findViewById(R.id.shop_wallpapers).findViewById(R.id.shop_item_list);
        View unlocked = null;
        // Scanning from the last wallpaper downward picks the highest unlocked one that is not
        // already selected, so the tap really changes the selection.
        for (int i = wallpapers.getChildCount() - 1; unlocked == null; i--) {
            CardItem candidate = (CardItem) wallpapers.getChildAt(i).getTag();
            if (candidate.isUnlocked() && !candidate.selected) {
                unlocked = wallpapers.getChildAt(i);
            }
        }
        unlocked.performClick();
        CardItem chosen = (CardItem) unlocked.getTag();
        assertTrue(chosen.selected);
        assertTrue(unlocked.isSelected());
        assertEquals(chosen.name, PrefsRegistry.getSystemPrefs().getString("wallpaper_current_key", ""));
    }
}
