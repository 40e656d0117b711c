/*
 * Shows a result with a message, two optional counts and up to two buttons. The constructor
 * inflates a fixed layout, sizes the window and calls bindViews. bindViews applies fonts, hides
 * both buttons and makes the close icon dismiss the dialog. A button appears only after its setter
 * gets a positive text id. Listeners are attached at once and kept across clicks, unlike
 * ActionDialog's one-shot listeners. show() applies the single-button margin when only one button
 * is visible.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

public class ResultDialog extends BaseDialog {
    private TextView messageView;
    private ImageView closeIcon;
    private Button leftButton;
    private Button rightButton;
    private TextView primaryCountView;
    private TextView secondaryCountView;
    private String countFormat;
    private View primaryDivider;
    private View secondaryDivider;

    public ResultDialog(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ResultDialog(Context context, int w, int h) {
        super(context, R.style.dialog_no_title);
        setContentView(R.layout.dialog_result);
        getWindow().setLayout(w, h);
        bindViews();
    }

    private void bindViews() {
        primaryCountView = findViewById(R.id.dialog_result_primary_count);
        secondaryCountView = findViewById(R.id.dialog_result_secondary_count);
        messageView = findViewById(R.id.dialog_base_action_message);
        primaryDivider = findViewById(R.id.divider2);
        secondaryDivider = findViewById(R.id.divider1);
        leftButton = findViewById(R.id.dialog_result_left_btn);
        rightButton = findViewById(R.id.dialog_result_right_btn);
        TextViewFontsKt.applyFont(getContext().getAssets(), primaryCountView, secondaryCountView, messageView, leftButton, rightButton);
        // Both buttons start hidden, so a dialog with no button setters called shows only the
        // close icon.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        // Format string read once; each count is passed to it as its only argument.
        countFormat = getContext().getString(R.string.dialog_count_prefix);
        closeIcon = findViewById(R.id.dialog_action_close_icon);
        closeIcon.setOnClickListener(new ResultCloseListener(this));
    }

    /**
     * A count of 0 or below only hides the divider and leaves any earlier text in place.
     * setPrimaryCount(3) writes the formatted 3 and shows the divider, while a later
     * setPrimaryCount(0) hides the divider and keeps that text.
     */
    public void setPrimaryCount(int count) {
        if (count > 0) {
            primaryCountView.setText(String.format(countFormat, count));
            primaryDivider.setVisibility(View.VISIBLE);
        } else {
            primaryDivider.setVisibility(View.GONE);
        }
    }


    public void setSecondaryCount(int count) {
        if (count > 0) {
            secondaryCountView.setText(String.format(countFormat, count));
            secondaryDivider.setVisibility(View.VISIBLE);
        } else {
            secondaryDivider.setVisibility(View.GONE);
        }
    }

    public void setMessageRes(int message) {
        if (message > 0) {
            messageView.setText(message);
        }
    }

    /**
     * Unlike setMessageRes, no check is made, so any string replaces the message.
     */
    public void setMessageText(String message) {
        messageView.setText(message);
    }

    /**
     * A text id of 0 or below leaves the button's visibility as it was, yet the listener is still
     * attached.
     */
    public void setLeftButton(@StringRes int text, View.OnClickListener listener) {
        if (text > 0) {
            leftButton.setText(text);
            leftButton.setVisibility(View.VISIBLE);
        }
        // The listener stays in place after clicks and does not dismiss the dialog unless it does
        // so itself.
        leftButton.setOnClickListener(listener);
    }

    public void setRightButton(@StringRes int text, View.OnClickListener listener) {
        if (text > 0) {
            rightButton.setText(text);
            rightButton.setVisibility(View.VISIBLE);
        }
        rightButton.setOnClickListener(listener);
    }

    @Override
    public void show() {
        // Same rule as ActionDialog: when the visibilities differ, the left button if VISIBLE,
        // otherwise the right one, gets equal side margins. The cast needs a LinearLayout parent.
        if (rightButton.getVisibility() != leftButton.getVisibility()) {
            View visibleButton = leftButton.getVisibility() == View.VISIBLE ? leftButton : rightButton;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) visibleButton.getLayoutParams();
            layoutParams.leftMargin = (int) getContext().getResources().getDimension(R.dimen.dialog_single_button_margin);
            layoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.dialog_single_button_margin);
            visibleButton.setLayoutParams(layoutParams);
        }
        super.show();
    }
}
