/*
 * Checks that an animation stopped mid-run can be started again: start, run one idle, stop, start
 * once more, then advance the main looper clock and expect the finish listener to have fired.
 */
package com.st.classiccard.solitaire.anim;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.st.classiccard.solitaire.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lucky box's opening frames (three frames of 120 ms, played once). */
@RunWith(RobolectricTestRunner.class)
public class AnimationCallbacksTest {

    @Test
    public void anAnimationStoppedWhileRunningPlaysAgainOnStart() {
        AnimationCallbacks animation = AnimationCallbacks.create(
                new ImageView(RuntimeEnvironment.getApplication()), R.array.box_1, R.array.box_2, false);
        // An array, so the lambda can write to it.
        boolean[] finished = {false};
        animation.setOnFinishListener(() -> finished[0] = true);
        animation.start();
        shadowOf(Looper.getMainLooper()).idle();
        animation.stop();

        animation.start();
        // Three frames of 120 ms take 360 ms, so one second covers the whole run with room to
        // spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(finished[0]);
    }
}
