/*
 * Span on the privacy policy label. A tap opens the privacy policy through GdprManager and logs
 * the shared link event.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyLinkSpan extends ClickableSpan {

  final ConsentDialog dialog;

  PrivacyLinkSpan(ConsentDialog consentDialog) {
    dialog = consentDialog;
  }

  @Override
  public void onClick(View view) {
    GdprManager.openPrivacyPolicy(dialog.getContext());
    EventLogger.logEvent("gdpr_agree_c");
  }
}
