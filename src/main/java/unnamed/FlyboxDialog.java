/*
 * Full-screen dialog offering an ad, in either a connected layout with an ad button or an offline
 * layout with a settings button. The layout follows the network state at creation and again
 * whenever focus returns. The dialog registers as the controller's finish listener; when the ad
 * finishes it marks adClosed and hides its content. Each focus change posts a DismissTask, which
 * closes the dialog once focus is back and the ad is done. dismiss detaches the listener and
 * reports adClosed to the callback, which it then clears so the result is delivered at most once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.integralads.avid.library.mopub.utils.NetworkUtils;
import com.snail.utilsdk.NetworkUtil;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

public class FlyboxDialog extends BaseDialog implements View.OnClickListener,
    FlyboxAdController.FinishListener {

  public interface ResultCallback {

    /**
     * Invoked when ad dialog dismissed.
     *
     * @param adFinished Whether the ad finished before the dialog was dismissed.
     */
    void onResult(boolean adFinished);
  }

  Activity activity;
  /**
   * Only onFinished sets this. DismissTask reads it, and dismiss passes it to the callback.
   */
  boolean adClosed;

  /**
   * Package-visible because LoadCallbackImpl reads it. It is null after dismiss.
   */
  FlyboxAdController adManager;
  private View rootView;
  private TextView titleText;
  private ImageView netIcon;
  private AnimationDrawable loadingAnimation;
  private TextView statusText;
  private View adButton;
  private Button settingsButton;
  private Button closeButton;
  /**
   * The dp12 margin moves to the close button's left or right side depending on the network
   * layout.
   */
  private int marginPx;

  private ResultCallback callback;

  public FlyboxDialog(Activity activity, FlyboxAdController adManager, ResultCallback callback) {
    super(activity, R.style.AdsDialog);
    this.activity = activity;
    this.adManager = adManager;
    this.callback = callback;

    // This registration is undone in dismiss.
    this.adManager.setFinishListener(this);
    setContentView(R.layout.flybox_dialog2);
    rootView = findViewById(R.id.dialog_root);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    initViews();
  }

  @Override
  public void dismiss() {
    // Clearing adManager and callback after the first dismiss means later calls only repeat
    // super.dismiss.
    super.dismiss();
    if (adManager != null) {
      adManager.setFinishListener(null);
      adManager = null;
    }
    if (callback != null) {
      callback.onResult(adClosed);
      callback = null;
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (hasFocus) {
      updateNetworkState(true);
    } else {
      if (loadingAnimation != null) {
        loadingAnimation.stop();
      }
    }

    // A DismissTask is posted on every focus change. The delay is 0 ms if the ad already finished,
    // otherwise 1000 ms. For example, if focus returns after the ad ends, the task runs at once
    // and dismisses; if focus is lost, the task does nothing.
    titleText.postDelayed(new DismissTask(this, hasFocus), adClosed ? 0 : 1000);
  }

  @Override
  public void onFinished() {
    adClosed = true;
    // Hiding the content leaves an empty dialog until DismissTask dismisses it.
    rootView.setVisibility(View.GONE);
  }

  private void initViews() {
    marginPx = (int) getContext().getResources().getDimension(R.dimen.dp12);
    titleText = (TextView) findViewById(R.id.no_network_layer);
    // This view's visibility records the current layout: VISIBLE means connected, GONE means
    // offline.
    titleText.setText("");

    TextView instructionText = (TextView) findViewById(R.id.instruction);
    instructionText.setText(R.string.ad_will_help_you);

    netIcon = (ImageView) findViewById(R.id.net_icon);
    adButton = findViewById(R.id.ad_btn);
    statusText = (TextView) findViewById(R.id.waiting_for_connecting);
    settingsButton = (Button) findViewById(R.id.btn_ok);
    closeButton = (Button) findViewById(R.id.close_btn);

    adButton.setOnClickListener(this);
    settingsButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);

    TextViewFontsKt.applyFontRecursive((ViewGroup) findViewById(R.id.dialog_root));

    // Passing false makes the current network state always set one full layout.
    updateNetworkState(false);
  }

  /**
   * With networkReturn true, an unchanged state does little: connected and already VISIBLE only
   * restarts the animation, and offline and already GONE does nothing.
   */
  private void updateNetworkState(boolean networkReturn) {
    if (NetworkUtil.isNetworkConnected(activity)) {
      if (networkReturn && titleText.getVisibility() == View.VISIBLE) {
        if (loadingAnimation != null) {
          loadingAnimation.start();
        }
      } else {
        EventLogger.logEvent("flybox_net");
        titleText.setVisibility(View.VISIBLE);
        netIcon.setImageResource(R.drawable.no_ads_ani);
        // The cast requires the drawable resource to be an animation drawable.
        loadingAnimation = (AnimationDrawable) netIcon.getDrawable();
        loadingAnimation.start();
        statusText.setText(R.string.connecting);
        adButton.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(View.GONE);
        // The connected layout uses sp16 text and a right margin; the offline layout uses sp14 and
        // a left margin.
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getContext().getResources().getDimension(R.dimen.sp16));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = marginPx;
        closeButton.setLayoutParams(params);
      }
    } else if (!networkReturn || titleText.getVisibility() != View.GONE) {
      EventLogger.logEvent("flybox_nonet");
      titleText.setVisibility(View.GONE);
      netIcon.setImageResource(R.drawable.pic_no_net);
      statusText.setText(R.string.pls_enable_net);
      adButton.setVisibility(View.GONE);
      settingsButton.setVisibility(View.VISIBLE);
      closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getContext().getResources().getDimension(R.dimen.sp14));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
      params.leftMargin = marginPx;
      params.rightMargin = 0;
      closeButton.setLayoutParams(params);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ad_btn:
        // isAdReady plays a ready ad, and success is logged here. Otherwise CountdownDialog waits for one to load.
        if (adManager != null && adManager.isAdReady()) {
          EventLogger.logEvent("flybox_ad_success");
        } else {
          new CountdownDialog(activity, new LoadCallbackImpl(this)).show();
        }

        // This event is logged whether or not an ad was ready.
        EventLogger.logEvent("flybox_netyes");
        break;
      case R.id.btn_ok:
        // The dialog stays open while settings are shown, and the network is checked again when
        // focus returns.
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
        EventLogger.logEvent("flybox_nonetconnect");
        break;
      case R.id.close_btn:
        EventLogger.logEvent(
            NetworkUtils.isNetworkAvailable(MainApp.getAppContext()) ? "flybox_netno" : "flybox_nonetno");
        dismiss();
        break;
    }
  }
}
