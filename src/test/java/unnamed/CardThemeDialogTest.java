/*
 * Starts the host so the first-start theme picker shows, and moves its pager from page 1 to page
 * 2. It then confirms with the done button and checks that entry 2 of the face, back and wallpaper
 * lists is each marked selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.st.classiccard.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The theme picker the first start shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class CardThemeDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();

    @Test
    public void theChosenPageSetsItsFaceBackAndWallpaper() {
        host.start();
        CardThemeDialog picker = MenusTestSupport.shown(CardThemeDialog.class);
        ViewPager pager = picker.findViewById(R.id.card_theme_pager);
        // The picker opens on page 1, not page 0.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // The page change alone selects the face indicator, before anything is confirmed.
        assertTrue(picker.findViewById(R.id.card_theme_indicator_face).isSelected());

        // Only the done button applies the page, and it also dismisses the picker.
        picker.findViewById(R.id.done_button_element).performClick();
        assertFalse(picker.isShowing());
        ThemeDataManager themes = host.presenter.getDataManager().getThemeManager();
        assertTrue(themes.getCardFaces().get(2).selected);
        assertTrue(themes.getCardBacks().get(2).selected);
        assertTrue(themes.getWallpapers().get(2).selected);
    }
}
