package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.st.classiccard.solitaire.MainApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The count, interval and network filters the ad controllers chain. */
@RunWith(RobolectricTestRunner.class)
public class AdFilterTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.resetSingletons();
    }

    @Test
    public void countLimitDeniesOnceTheStoredCountReachesTheLimit() {
        CountLimitAdFilter filter = new CountLimitAdFilter(new PassthroughAdFilter(), new AdCache2(1021, 1).setLimitCount(2));
        assertTrue(filter.isAllowed());
        PrefsHelper.putInt("1021CountLimitAdFilter", 2);
        assertFalse(filter.isAllowed());
        filter.reset();
        assertTrue(filter.isAllowed());
        assertFalse(new CountLimitAdFilter(new PassthroughAdFilter(), new AdCache2(1022, 1).setLimitCount(0)).isAllowed());
    }

    @Test
    public void intervalDeniesAfterAShowUntilTheIntervalHasPassed() {
        TimeIntervalAdFilter filter = new TimeIntervalAdFilter(new PassthroughAdFilter(),
                new AdCache2(1007, 1).setIntervalMillis(90 * 60000L), false);
        assertTrue(filter.isAllowed());
        filter.reset();
        assertFalse(filter.isAllowed());
        PrefsHelper.putLong("1007TimeIntervalAdFilter", System.currentTimeMillis() - 91 * 60000L);
        assertTrue(filter.isAllowed());
    }

    @Test
    public void networkFilterDeniesOffline() {
        NetworkAdFilter filter = new NetworkAdFilter(new PassthroughAdFilter());
        assertTrue(filter.isAllowed());
        ConnectivityManager manager = (ConnectivityManager) MainApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(filter.isAllowed());
    }
}
