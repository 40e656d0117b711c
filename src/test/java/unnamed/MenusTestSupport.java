package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.help.TutorialDialog;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import display.HostDisplay;

/**
 * For the menus tests: a fresh install each test (Robolectric keeps static state between tests),
 * the program started as Android starts it, with the display stand-in drawing its frames.
 */
final class MenusTestSupport {
    AndroidLauncher launcher;
    LauncherPresenter presenter;

    MenusTestSupport() {
        resetSingletons();
    }

    /** The singletons a fresh install starts without. */
    static void resetSingletons() {
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
        ReflectionHelpers.setStaticField(PaymentManager.class, "instance", null);
        ReflectionHelpers.setStaticField(GdprManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AbTestManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
    }

    /** Sets the launcher up and draws 4.5 s of frames: start-up shows the theme picker after 3 s. */
    LauncherPresenter start() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        HostDisplay.open(launcher, 480, 800);
        // From here views draw only as the clock moves: the magic shop's coin hint animates
        // without end.
        ShadowChoreographer.setPaused(true);
        frames(90);
        presenter = ReflectionHelpers.getField(launcher, "presenter");
        return presenter;
    }

    /**
     * Starts the program, closes the first start's theme picker, so the game is dealt, and then
     * the tutorial a first start shows.
     */
    LauncherPresenter launch() {
        start();
        shown(CardThemeDialog.class).findViewById(R.id.done_button_element).performClick();
        frames(20);
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof TutorialDialog) {
                dialog.dismiss();
            }
        }
        return presenter;
    }

    /** The dialog of that class that is on screen. */
    static <T extends Dialog> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            HostDisplay.frame(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Draws frames until the condition holds, for work that other threads finish (10 s at most). */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            frames(2);
            Thread.sleep(20);
        }
    }

    static Dialog latest() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }
}
