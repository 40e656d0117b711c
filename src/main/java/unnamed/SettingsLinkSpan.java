/*
 * Span on the settings label. A tap opens a partner policy page through GdprManager and logs the
 * shared link event.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

class SettingsLinkSpan extends ClickableSpan {

  final ConsentDialog dialog;

  SettingsLinkSpan(ConsentDialog consentDialog) {
    dialog = consentDialog;
  }

  @Override
  public void onClick(View view) {
    GdprManager.openGooglePartnerPolicy(dialog.getContext());
    EventLogger.logEvent("gdpr_agree_c");
  }
}
