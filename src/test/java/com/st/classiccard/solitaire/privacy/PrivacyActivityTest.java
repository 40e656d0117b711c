/*
 * Tests the ads-consent toggle in PrivacyActivity. Turning consent off goes through a confirm
 * dialog: its negative button leaves both the toggle and GdprManager's consent on, and its
 * positive button turns both off. Turning consent back on takes effect at once, without a dialog.
 */
package com.st.classiccard.solitaire.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.st.classiccard.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.GdprManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * A singleton that is not reset here, so the test first forces consent on.
     */
    private final GdprManager gdpr = GdprManager.getInstance();

    /**
     * Gives the main looper 100 ms so the confirm dialog is shown, then taps the given button
     * inside it.
     */
    private static void tapInDialog(int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void adsConsentGoesOffOnlyThroughTheConfirmDialogAndBackOnAtOnce() {
        gdpr.updateMopubConsent(true);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        View toggle = activity.findViewById(R.id.iv_privacy_setting_toggle);
        assertTrue(toggle.isSelected());

        toggle.performClick();
        tapInDialog(R.id.dialog_base_action_negative_btn);
        assertTrue(toggle.isSelected());
        assertTrue(gdpr.isMopubConsent());

        toggle.performClick();
        tapInDialog(R.id.dialog_base_action_positive_btn);
        assertFalse(toggle.isSelected());
        assertFalse(gdpr.isMopubConsent());

        // Off to on needs no dialog: toggle and consent are on again right after the click.
        toggle.performClick();
        assertTrue(toggle.isSelected());
        assertTrue(gdpr.isMopubConsent());
    }
}
