/*
 * Schedules the exit ad's check, advances the main looper 60 s and waits until an ad for 1007 is
 * cached. A stop and resume with no user-leave hint shows no dialog at all. The same cycle after
 * onUserLeaveHint shows an AdDialog, so the hint is what marks a real departure from the app.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.st.classiccard.solitaire.ad.adSdk.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The exit ad (1007): shown when the player comes back after leaving the app, not after its own screens. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdManagerTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.resetSingletons();
    }

    @Test
    public void theExitAdShowsOnReturnFromOutsideTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExitAdManager exitAd = new ExitAdManager(activity, null);
        exitAd.scheduleCheck();
        // Sixty seconds of looper time let the scheduled check run and start the 1007 load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AdTestSupport.idleUntil(() -> AdManager.getInstance().getAd(1007) != null);

        exitAd.onStop();
        // A short real sleep makes some wall-clock time pass between onStop and onResume.
        Thread.sleep(5);
        exitAd.onResume();
        // A null latest dialog means nothing was shown at all, not just that the ad stayed hidden.
        assertNull(ShadowDialog.getLatestDialog());

        // The hint comes before onStop, matching the order in which the system calls them when the
        // user leaves.
        exitAd.onUserLeaveHint();
        exitAd.onStop();
        Thread.sleep(5);
        exitAd.onResume();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof AdDialog);
        assertTrue(shown.isShowing());
    }
}
