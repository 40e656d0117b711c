/*
 * Shows the privacy settings screen, with two toggles that mirror consent flags held by
 * GdprManager, a set of policy links and a back button. The activity is itself the click listener
 * for every view bound in bindViews, and onClick picks the action by view id. Switching a toggle
 * on writes its flag at once. Switching one off first opens an ActionDialog whose confirm listener
 * deselects the toggle and clears the flag, while its cancel listener only closes the dialog.
 * Because each toggle's selected state mirrors its flag, onClick reads that state to choose the
 * branch.
 */
package com.st.classiccard.solitaire.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import unnamed.ActionDialog;
import unnamed.ExitAdManager;
import unnamed.GdprManager;
import unnamed.AppUtil;
import unnamed.EventLogger;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    /**
     * Starts the screen with the scale animation pair; finish plays the same pair when the screen
     * closes.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in_large, R.anim.scale_out_large);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_setting);
        // Runs after setContentView so that the whole inflated tree under the decor view gets the
        // font.
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        AppUtil.setImmersiveActivity(this, true);
        bindViews();
        // Resets the shared leftApp flag each time this screen is created.
        ExitAdManager.leftApp = false;
    }

    @Override
    public void finish() {
        // The animation override comes after super.finish so that it applies to this closing
        // transition.
        super.finish();
        overridePendingTransition(R.anim.scale_in_large, R.anim.scale_out_large);
    }

    private void bindViews() {
        findViewById(R.id.privacy_back).setOnClickListener(this);
        // The divider is shown only when GdprManager's GDPR flag is set; otherwise it is removed
        // from the layout.
        findViewById(R.id.privacy_divider).setVisibility(
                GdprManager.getInstance().isGdprFlag()
                        ? View.VISIBLE
                        : View.GONE
        );
        findViewById(R.id.iv_privacy_setting_toggle).setOnClickListener(this);
        // The toggles start from the stored flags, so the first tap in onClick sees the current
        // value.
        findViewById(R.id.iv_privacy_setting_toggle).setSelected(GdprManager.getInstance().isMopubConsent());

        findViewById(R.id.iv_cp_setting_toggle).setOnClickListener(this);
        findViewById(R.id.iv_cp_setting_toggle).setSelected(GdprManager.getInstance().isGrantData());

        ((TextView) findViewById(R.id.tv_cp_setting_bottom)).setText(R.string.cp_setting_bottom);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_google_policy).setOnClickListener(this);
        findViewById(R.id.tv_facebook_policy).setOnClickListener(this);
        findViewById(R.id.tv_mopub_policy).setOnClickListener(this);
        findViewById(R.id.tv_appsflyer_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.privacy_back:
                finish();
                break;
            case R.id.iv_privacy_setting_toggle:
                // Logged before anything changes, so it records the state before the tap: true
                // means the user is trying to turn consent off.
                EventLogger.trackPrivacySwitch(v.isSelected());
                // Turning off needs confirmation, and ConfirmTipListener later deselects v and
                // stores false; turning on is applied immediately without a dialog.
                if (v.isSelected()) {
                    ActionDialog dialog = new ActionDialog(this, R.layout.dialog_privacy_tips);
                    dialog.setMessageRes(R.string.tips_notice_tips_content);
                    //確認
                    dialog.setPositiveButton(
                            R.string.tips_notice_confirm, new ConfirmTipListener(this, v, dialog));
                    //取消
                    dialog.setNegativeButton(R.string.tips_notice_cancel, new CancelTipListener(this, dialog));
                    dialog.show();
                    EventLogger.trackPrivacyClick("privacy_tips_f");
                } else {
                    GdprManager.getInstance().updateMopubConsent(true);
                    v.setSelected(true);
                }
                break;
            // Each policy link opens its page through GdprManager and logs its own label.
            case R.id.tv_privacy_policy:
                GdprManager.openPrivacyPolicy(this);
                EventLogger.trackPrivacyClick("own");
                break;
            case R.id.tv_facebook_policy:
                GdprManager.openFacebookPolicy(this);
                EventLogger.trackPrivacyClick("facebook");
                break;
            case R.id.tv_google_policy:
                GdprManager.openGooglePartnerPolicy(this);
                EventLogger.trackPrivacyClick("google");
                break;
            case R.id.tv_mopub_policy:
                GdprManager.openMopubPolicy(this);
                EventLogger.trackPrivacyClick("mopub");
                break;
            case R.id.tv_appsflyer_policy:
                GdprManager.openAppsFlyerPolicy(this);
                EventLogger.trackPrivacyClick("appsflyer");
                break;
            case R.id.iv_cp_setting_toggle:
                // Follows the same confirm-before-off pattern as the first toggle, but for the
                // grant-data flag and without event logging.
                if (v.isSelected()) {
                    ActionDialog dialog = new ActionDialog(this, R.layout.dialog_privacy_tips);
                    dialog.setMessageRes(R.string.cp_setting_update_dialog_content);
                    // 確認
                    dialog.setPositiveButton(R.string.tips_notice_confirm, new RevokeConsentListener(this, v, dialog));
                    // 取消
                    dialog.setNegativeButton(R.string.tips_notice_cancel, new DismissDialogListener(this, dialog));
                    dialog.show();
                } else {
                    GdprManager.getInstance().setGrantData(true);
                    v.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

}
