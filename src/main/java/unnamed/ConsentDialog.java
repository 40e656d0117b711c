/*
 * Shows a full-screen consent dialog that the back key cannot close. Its text comes from a format
 * string with five link labels, and each label becomes an underlined, coloured, clickable span.
 * The agree button dismisses the dialog and records consent through three GdprManager calls. The
 * disagree button first opens a confirmation dialog whose positive button records the same
 * consent, then dismisses this dialog. Showing the dialog, each button and each link tap log their
 * own events.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

public class ConsentDialog extends BaseDialog implements View.OnClickListener {

  private Activity activity;
  private ViewGroup rootView;
  private TextView contentText;

  public ConsentDialog(Activity activity) {
    super(activity, R.style.AdsDialog);
    this.activity = activity;
    setContentView(R.layout.gdpr_dialog);
    // The window is sized after setContentView so the dialog fills the screen rather than wrapping
    // its layout.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    initViews();
  }

  @Override
  public void show() {
    EventLogger.logEvent("gdpr_agree_f");
    super.show();
  }

  @Override
  public void onBackPressed() {
    // You can't cancel it
  }

  private void initViews() {
    rootView = (ViewGroup) findViewById(R.id.dialog_root);
    // Fonts are applied to the whole view tree once, before any text is set.
    TextViewFontsKt.applyFontRecursive(rootView);
    contentText = (TextView) findViewById(R.id.content);

    String format = getContext().getString(R.string.gdpr_content);
    String privacyPolicy = getContext().getString(R.string.gdpr_privacy_policy_apps_flyer);
    String termsOfUse = getContext().getString(R.string.gdpr_terms_of_use);
    String partnerPrivacyPolicy = getContext().getString(R.string.gdpr_partner_privacy_policy);
    String infoContact = getContext().getString(R.string.gdpr_info_contact);
    String adsSetting = getContext().getString(R.string.settings);
    int linkColor = getContext().getResources().getColor(R.color.gdpr_link);

    // The format must take the five labels as arguments in this order. Each label also has to
    // appear as literal text in the result so it can be found again below.
    String content =
        String.format(format, privacyPolicy, termsOfUse, partnerPrivacyPolicy, infoContact,
            adsSetting);

    SpannableString spannableContent = new SpannableString(content);
    // Each span is placed at the first occurrence of its label. If one label also appears earlier
    // in the text, or inside another label, the spans land in the wrong place or overlap.
    applyClickSpan(spannableContent, privacyPolicy, linkColor, new PrivacyLinkSpan(this));
    applyClickSpan(spannableContent, termsOfUse, linkColor, new TermsLinkSpan(this));
    applyClickSpan(spannableContent, partnerPrivacyPolicy, linkColor, new PartnersLinkSpan(this));
    applyClickSpan(spannableContent, infoContact, linkColor, new ContactLinkSpan(this));
    applyClickSpan(spannableContent, adsSetting, linkColor, new SettingsLinkSpan(this));
    contentText.setText(spannableContent);
    // Without LinkMovementMethod, the ClickableSpans would not receive taps.
    contentText.setMovementMethod(LinkMovementMethod.getInstance());

    findViewById(R.id.btn_ok).setOnClickListener(this);
    findViewById(R.id.btn_disagree).setOnClickListener(this);
  }

  private void applyClickSpan(SpannableString spannable, String key, int linkColor,
      Object clickSpan) {
    // The label must occur in the text, or start is -1 and setSpan throws. For example, with key
    // "Policy" in "See Policy.", start is 4 and end is 10.
    int start = spannable.toString().indexOf(key);
    int end = start + key.length();
    // The three spans share one exclusive range, so text typed at either edge is not styled.
    spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_ok:
        dismiss();
        // Agreeing sets both flags and marks the policy as shown. The tips dialog's positive
        // button repeats these same steps.
        GdprManager.getInstance().setGdprFlag(true);
        GdprManager.getInstance().setGrantData(true);
        GdprManager.getInstance().markPolicyShown();
        EventLogger.logEvent("gdpr_agree_yes");
        break;
      case R.id.btn_disagree:
        // Declining records nothing here. Consent can still be given later through the tips
        // dialog.
        showTipsDialog();
        dismiss();
        EventLogger.logEvent("gdpr_agree_no");
        break;
    }
  }

  private void showTipsDialog() {
    ActionDialog tipsDialog = new ActionDialog(activity, R.layout.gdpr_confirm_dialog);
    // The tips dialog also ignores the back key, so the user must pick one of its buttons.
    tipsDialog.lockBackPress();
    tipsDialog.setPositiveButton(0, new TipsConfirmListener(this, tipsDialog));
    tipsDialog.setNegativeButton(R.string.learn_more, new GdprTipsListener(this, tipsDialog));
    tipsDialog.show();
    EventLogger.logEvent("gdpr_tips_f");
  }
}
