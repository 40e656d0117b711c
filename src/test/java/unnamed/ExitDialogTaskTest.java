/*
 * Stores the ad-free flag and launches, then presses back and checks the exit prompt's message
 * text. Clicking the promo image must start a store intent for the other solitaire game's details
 * page. Clicking the positive button must leave the launcher finishing once a frame has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** Back on the activity: the exit prompt, with its cross-promotion while that game is not installed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class ExitDialogTaskTest {
    private final MenusTestSupport host = new MenusTestSupport();

    @Test
    public void itsPromoOpensTheStoreAndYesLeavesTheAppWhenNoExitAdShows() {
        PrefsRegistry.getSystemPrefs().putBooleanSync("coin299", true); // ad-free: no exit ad
        host.launch();
        host.launcher.onBackPressed();
        Dialog prompt = MenusTestSupport.latest();
        // The prompt's message must be the exit_game_text string.
        assertEquals(host.launcher.getString(R.string.exit_game_text),
                ((TextView) prompt.findViewById(R.id.dialog_base_action_message)).getText().toString());

        prompt.findViewById(R.id.ad_img).performClick();
        // The started intent is read from the application's shadow, and only its prefix is
        // checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()
                .startsWith("market://details?id=com.st.freecell.solitaire"));

        prompt.findViewById(R.id.dialog_base_action_positive_btn).performClick();
        // Finishing is checked only after one frame has run.
        host.frames(1);
        assertTrue(host.launcher.isFinishing());
    }
}
