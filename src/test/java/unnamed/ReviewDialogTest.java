/*
 * Drives the review prompt through two rounds on one activity. A three-star rating closed with the
 * later button starts a mail intent, counts one refusal and runs the close callback. A five-star
 * rating with the rate button then opens the app's store page, marks the review successful and
 * leaves the refusal count unchanged. After that, ReviewGate.show declines to show the prompt
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.st.classiccard.solitaire.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReviewDialogTest {

    @Before
    public void freshInstall() {
        // Clearing these static fields keeps state from an earlier test in the same run from being
        // reused by this one.
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
    }

    @Test
    public void theWinScreenPromptSendsLowRatingsToMailAndFiveStarsToTheStoreOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewPrompt prompt = DataManager.getInstance().getReviewPrompt();
        // The refusal count is read as a baseline rather than assumed zero, so the later checks
        // compare against it.
        int refused = prompt.getRefusedTimes();
        boolean[] closed = {false};

        assertTrue(ReviewGate.show(activity, d -> closed[0] = true));
        ReviewDialog dialog = (ReviewDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.star3).performClick();
        dialog.findViewById(R.id.laterButton).performClick();
        ShadowLooper.idleMainLooper();
        // The mail intent is not started directly; it travels as the EXTRA_INTENT of the activity
        // that is started.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(refused + 1, prompt.getRefusedTimes());
        assertTrue(closed[0]);

        assertTrue(ReviewGate.show(activity, d -> { }));
        dialog = (ReviewDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prompt.isReviewSuccessful());
        // Still one above the baseline: the five-star path must not count as a refusal.
        assertEquals(refused + 1, prompt.getRefusedTimes());
        assertFalse(ReviewGate.show(activity, d -> { }));
    }
}
