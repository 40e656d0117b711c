/*
 * Span on the contact label. A tap opens a policy page through GdprManager and logs the shared
 * link event.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class ContactLinkSpan extends ClickableSpan {

  final ConsentDialog dialog;

  ContactLinkSpan(ConsentDialog consentDialog) {
    dialog = consentDialog;
  }

  @Override
  public void onClick(View view) {
    GdprManager.openAppsFlyerPolicy(dialog.getContext());
    EventLogger.logEvent("gdpr_agree_c");
  }
}
