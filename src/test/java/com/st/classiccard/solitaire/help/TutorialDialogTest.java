/*
 * Tests TutorialDialog's two entry points. launch(activity) shows a seven-page pager with only the
 * first indicator enabled and records that help was seen. The close button dismisses the dialog
 * without opening another one. launch(activity, false) is the first-run path: there, skip
 * dismisses the tutorial and shows a TipDialog, which hides itself once five seconds of
 * main-looper time pass.
 */
package com.st.classiccard.solitaire.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.st.classiccard.solitaire.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import unnamed.DataManager;
import unnamed.PrefsRegistry;

@RunWith(RobolectricTestRunner.class)
public class TutorialDialogTest {
    /**
     * Each test instance builds a plain Activity to host the dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void freshInstall() {
        // Resetting the cached data singletons lets the hadHelp check see only what this launch
        // wrote.
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
    }

    @Test
    public void fromTheSettingsMenuSevenPagesUntilClosed() {
        TutorialDialog.launch(activity);
        TutorialDialog dialog = (TutorialDialog) ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.image_pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(dialog.findViewById(R.id.tutorial_indicator_one).isEnabled());
        assertFalse(dialog.findViewById(R.id.tutorial_indicator_two).isEnabled());
        assertTrue(DataManager.getInstance().getGameDataStore().hadHelp());

        dialog.findViewById(R.id.close1).performClick();
        assertFalse(dialog.isShowing());
        // The latest dialog is still the tutorial, so closing it opened nothing else.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onTheFirstRunSkipLeavesTheTip() {
        TutorialDialog.launch(activity, false);
        TutorialDialog dialog = (TutorialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.skip).performClick();
        assertFalse(dialog.isShowing());
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Five seconds of looper time are run. The tip is gone afterwards, so it dismisses itself
        // within that span.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());
    }
}
