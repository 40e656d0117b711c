/*
 * Span on the partner privacy label. A tap opens a partners page through GdprManager and logs the
 * shared link event.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class PartnersLinkSpan extends ClickableSpan {

  final ConsentDialog dialog;

  PartnersLinkSpan(ConsentDialog consentDialog) {
    dialog = consentDialog;
  }

  @Override
  public void onClick(View view) {
    GdprManager.openMopubPartners(dialog.getContext());
    EventLogger.logEvent("gdpr_agree_c");
  }
}
