/*
 * Feeds install conversion data straight to ConversionListener and reads the result back from
 * DataManager's acquisition info. A "Facebook Ads" media source must mark the user as a buy user
 * and be stored as "fb", with the campaign kept unchanged.
 */
package com.st.classiccard.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AcquisitionInfo;
import unnamed.DataManager;

/** Attribution: the conversion data AppsFlyer reports reaches AttributionHandler. */
@RunWith(RobolectricTestRunner.class)
public class ConversionListenerTest {

    @Test
    public void aFacebookInstallIsRecordedAsABuyUser() {
        HashMap<String, String> data = new HashMap<>();
        data.put("media_source", "Facebook Ads");
        data.put("campaign", "spring");
        new ConversionListener(MainApp.getInstance()).onInstallConversionDataLoaded(data);
        // Read straight after the call, with no looper idle, so the listener must have stored the
        // result synchronously.
        AcquisitionInfo info = DataManager.getInstance().getAcquisitionInfo();
        assertTrue(info.isBuyUser());
        assertEquals("fb", info.getMediaSource());
        assertEquals("spring", info.getMediaCampaign());
    }
}
