/*
 * Shows a dialog with a message, a positive and a negative button and an optional close icon. Each
 * constructor inflates a layout, sizes the window and calls bindViews. bindViews defers wiring the
 * clicks by `delay` milliseconds through ClickWiringTask. After that, onClick sends each tap to a
 * listener stored by setPositiveButton or setNegativeButton. Each stored listener runs once and
 * then falls back to dismiss(). show() widens the margins when only one button is visible, and
 * lockBackPress can turn off the back key.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

public class ActionDialog extends BaseDialog implements View.OnClickListener {

    private TextView messageView;
    ImageView closeIcon;
    Button positiveButton;
    Button negativeButton;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Set only by lockBackPress and never cleared here, so once locked the back key stays ignored
     * for this dialog.
     */
    private boolean backPressLocked;
    /**
     * Milliseconds before the buttons respond to clicks; the one-argument constructor leaves it at
     * the default 0.
     */
    private int delay;

    public ActionDialog(Context context) {
        super(context, R.style.dialog_no_title);
        setContentView(R.layout.dialog_base_action);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindViews();
    }

    public ActionDialog(Context context, int layoutId) {
        this(context, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    public ActionDialog(Context context, int layoutId, int w, int h, int delay) {
        super(context, R.style.dialog_no_title);
        this.delay = delay;
        setContentView(layoutId);
        getWindow().setLayout(w, h);
        bindViews();
    }

    /**
     * Returns the window's decor view, the root of the whole window, so the recursive font pass
     * reaches every child view.
     */
    public View getContentView() {
        return getWindow().getDecorView();
    }

    public void lockBackPress() {
        this.backPressLocked = true;
    }

    /**
     * Resource ids of 0 or below are ignored, so the layout's own message text stays.
     */
    public void setMessageRes(int message) {
        if (message > 0) {
            messageView.setText(message);
        }
    }

    /**
     * A text id of 0 or below keeps the current label but still replaces the listener; a null
     * listener makes the button dismiss the dialog.
     */
    public void setPositiveButton(int text, View.OnClickListener listener) {
        if (text > 0) {
            positiveButton.setText(text);
        }
        positiveListener = listener;
    }

    public void setNegativeButton(int text, View.OnClickListener listener) {
        if (text > 0) {
            negativeButton.setText(text);
        }
        negativeListener = listener;
    }

    public void showCloseIcon() {
        closeIcon.setVisibility(View.VISIBLE);
    }

    protected void bindViews() {

        TextViewFontsKt.applyFontRecursive((ViewGroup) getContentView());
        messageView = findViewById(R.id.dialog_base_action_message);
        positiveButton = findViewById(R.id.dialog_base_action_positive_btn);
        negativeButton = findViewById(R.id.dialog_base_action_negative_btn);
        closeIcon = findViewById(R.id.dialog_action_close_icon);
        // Clicks are not wired until ClickWiringTask runs; with delay 500, a tap in the first half
        // second does nothing.
        positiveButton.postDelayed(new ClickWiringTask(this), delay);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_base_action_positive_btn) {
            if (positiveListener != null) {
                positiveListener.onClick(v);
                // Cleared after its single use, so a second tap on the same button finds no
                // listener and dismisses the dialog.
                positiveListener = null;
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_base_action_negative_btn) {
            if (negativeListener != null) {
                negativeListener.onClick(v);
                negativeListener = null;
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_action_close_icon) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Runs only when the two visibilities differ, for example VISIBLE and GONE; the VISIBLE
        // button (otherwise the negative one) gets the single-button margin on both sides. The
        // cast needs the buttons' parent to be a LinearLayout.
        if (positiveButton.getVisibility() != negativeButton.getVisibility()) {
            View visibleButton = positiveButton.getVisibility() == View.VISIBLE ? positiveButton : negativeButton;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) visibleButton.getLayoutParams();
            layoutParams.leftMargin = (int) getContext().getResources().getDimension(R.dimen.dialog_single_button_margin);
            layoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.dialog_single_button_margin);
            visibleButton.setLayoutParams(layoutParams);
        }
        super.show();
    }

    @Override
    public void onBackPressed() {
        // While locked, the back key is dropped, so the dialog closes only through its buttons or
        // the close icon.
        if (!this.backPressLocked) {
            super.onBackPressed();
        }
    }
}
