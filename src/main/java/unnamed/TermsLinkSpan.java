/*
 * Span on the terms label. A tap opens a partner policy page through GdprManager and logs the
 * shared link event.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class TermsLinkSpan extends ClickableSpan {

  final ConsentDialog dialog;

  TermsLinkSpan(ConsentDialog consentDialog) {
    dialog = consentDialog;
  }

  @Override
  public void onClick(View view) {
    GdprManager.openPartnerPolicy(dialog.getContext());
    EventLogger.logEvent("gdpr_agree_c");
  }
}
