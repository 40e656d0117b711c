/*
 * Runs with a German locale, and a Norwegian one in the second test, so the first launch shows
 * ConsentDialog. Each clickable span in the content is clicked, and the data of the activity it
 * starts is collected and compared in order with five expected pages. Back must not dismiss the
 * consent dialog. Disagree opens a tips dialog that back also cannot close, and agreeing there
 * grants data use and marks the policy as shown, after which the presenter holds a reward video.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import display.ShadowGLES20;

/** The consent asked on a first start in the EEA. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "de-rDE")
public class ConsentDialogTest {
    private final MenusTestSupport host = new MenusTestSupport();

    @Test
    public void itsLinksOpenTheirPagesBackCannotCloseItAndAgreeingInTheTipsGrants() {
        host.launch();
        ConsentDialog consent = MenusTestSupport.shown(ConsentDialog.class);
        TextView content = consent.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        List<String> opened = new ArrayList<>();
        // getSpans returns the spans in text order, so the collected list follows the order of the
        // links in the text.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            // Each click is expected to start one activity, and that activity is taken from the
            // queue here so the next pass reads its own.
            opened.add(shadowOf(host.launcher).getNextStartedActivity().getDataString());
        }
        assertEquals(Arrays.asList("http://static.publisher.example/privacypolicy.html",
                "http://static.publisher.example/privacy-policy-partner.html",
                "https://www.mopub.com/legal/partners/",
                "https://www.appsflyer.com/privacy-policy/",
                "https://policies.google.com/technologies/partner-sites"), opened);

        consent.onBackPressed();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.btn_disagree).performClick();
        Dialog tips = MenusTestSupport.latest();
        tips.onBackPressed();
        assertTrue(tips.isShowing());
        // Agreeing in the tips grants consent even though disagree was pressed first.
        tips.findViewById(R.id.dialog_base_action_positive_btn).performClick();
        assertTrue(GdprManager.getInstance().isGrantData());
        assertTrue(GdprManager.getInstance().isPolicyShown());
        assertNotNull(host.presenter.rewardVideo);
    }

    @Test
    @Config(qualifiers = "nb-rNO")
    public void aFirstStartInNorwayAsksToo() {
        host.launch();
        MenusTestSupport.shown(ConsentDialog.class);
    }
}
