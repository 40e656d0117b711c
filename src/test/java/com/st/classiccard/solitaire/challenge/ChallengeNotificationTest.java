/*
 * Checks that starting MainService on a fresh install posts exactly one sign-in notification, that
 * the notification uses the challenge_sign channel, and that tapping it opens the app's launch
 * activity with the challenge_sign extra set to true. The test then starts ChallengeSmsFactory
 * again with the same store and expects nothing new to be posted.
 */
package com.st.classiccard.solitaire.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.st.classiccard.solitaire.MainService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import unnamed.ChallengeStore;
import unnamed.DataManager;
import unnamed.PrefsRegistry;

@RunWith(RobolectricTestRunner.class)
public class ChallengeNotificationTest {

    @Before
    public void freshInstall() {
        // The singletons are cleared so that the store reset below is the state the service reads.
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrefsRegistry.class, "instances", null);
    }

    @Test
    public void onANewDayTheServicePostsTheSignNotificationOnceItOpensTheLauncher() {
        // Both the last-notify value and the last sign time are reset before the service starts.
        ChallengeStore store = DataManager.getInstance().getChallengeStore();
        store.setLastNotify("");
        store.setSignLastTime(0L);
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        Robolectric.setupService(MainService.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertNotNull(manager.getNotificationChannel("challenge_sign"));
        // The saved intent of the content PendingIntent must point to the same component as the
        // package's launch intent.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent(),
                open.getComponent());
        assertTrue(open.getBooleanExtra("challenge_sign", false));

        // cancelAll empties the posted list, so any notification counted after the second start
        // would be new. None appears.
        manager.cancelAll();
        ChallengeSmsFactory.getInstance().start(context);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
