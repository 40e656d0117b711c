/*
 * Shows a native ad inside an immersive dialog that closes when its close view is tapped or when
 * the ad manager reports a click for its placement. setListener builds the content and registers
 * the click callback under that placement, and onDismiss removes the same callback object with the
 * stored placement, so setListener has to run before the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.ad.adSdk.AdManager;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;

public class AdDialog extends com.st.classiccard.solitaire.ad.adSdk.view.AdDialog {
    private int placement;
    private AdEventAdapter dismissCallback;
    private int clickStrategy;
    private int buttonStyle;

    public AdDialog(@NonNull Context context, int clickStrategy, int buttonStyle) {
        super(context, R.style.AdDialogStyle);
        AppUtil.setImmersiveWindow(getWindow());
        this.clickStrategy = clickStrategy;
        this.buttonStyle = buttonStyle;
    }

    @Override
    public void setListener(AdSource source, int placement) {
        super.setListener(source, placement);
        this.placement = placement;
        // The callback is kept in a field because removeListener in onDismiss needs the same
        // instance that was added here.
        this.dismissCallback = new DismissCallback(this);
        AdManager.getInstance().addListener(placement, dismissCallback);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ad_dialog, null);
        setContentView(root);
        CombinationAdLayout view = (CombinationAdLayout) LayoutInflater.from(getContext()).inflate(R.layout.ad_native, root, false);
        ViewGroup container = (ViewGroup) root.findViewById(R.id.ad_container);
        view.setSidePadding(R.dimen.ad_side_padding, R.dimen.ad_side_padding);
        view.setBackgroundResId(R.drawable.ad_media_bg);
        view.showAdWithDefaults(source, null, container, clickStrategy, buttonStyle);
        // The close view is optional: if the layout lacks it, only an ad click dismisses the
        // dialog.
        View close = findViewById(R.id.dialog_close);
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(this));
        }
        // Immersive settings are reapplied on every system UI visibility change, so the window
        // returns to immersive mode after bars appear.
        root.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AdManager.getInstance().removeListener(placement, dismissCallback);
    }
}
