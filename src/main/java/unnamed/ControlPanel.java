package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.view.MagicWandLayout;
import com.st.classiccard.solitaire.view.NumImageView;

/**
 * Bar with the wand count, the wand button and the hint button.
 * <p>
 * Views are looked up through {@link ViewPresenter}.
 * <p>
 * The wand count is shown in a {@link MagicWandLayout}, its digits by 3 {@link NumImageView}:
 * <ul>
 *   <li>No wands: icon + 3 digits hidden</li>
 *   <li>Has wands: icon visible + digits show count (1~3 digits)</li>
 * </ul>
 */
public class ControlPanel extends ViewPresenter implements View.OnClickListener, SettingsListener {

    private ViewGroup container;

    /** Wand icon inside MagicWandLayout (hidden when no wands). */
    private ImageView wandIcon;
    /** Layout holding the wand icon and digits. */
    private MagicWandLayout wandLayout;
    /** Wand button; enabled only while a count is above zero. */
    private ImageButton wandButton;
    /** Clickable image; a click triggers host.showMagicShopDialog(). */
    private ImageView background;
    /** Hint button. */
    private Button hintButton;

    /** 3 digit NumImageView of MagicWandLayout (single digits 0-9, max 999). */
    private NumImageView[] digits = new NumImageView[3];

    /**
     * -1 differs from any non-negative count, so the first update always redraws.
     */
    private int lastWandCount = -1;
    private int lastWandBalance = -1;

    /**
     * @param host LauncherPresenter (must be non-null)
     */
    public ControlPanel(LauncherPresenter host) {
        super(host);
        bindViews();
    }

    /** Looks up the views, sets click listeners and shows the current counts. */
    private void bindViews() {
        wandLayout = (MagicWandLayout) findView(R.id.wand_layout);
        wandIcon = (ImageView) wandLayout.findViewById(R.id.wand_icon);
        digits[0] = (NumImageView) wandLayout.findViewById(R.id.digit_hundreds);
        digits[1] = (NumImageView) wandLayout.findViewById(R.id.digit_tens);
        digits[2] = (NumImageView) wandLayout.findViewById(R.id.digit_ones);

        background = (ImageView) findView(R.id.wand_bg);
        hintButton = (Button) findView(R.id.btn_hint);
        container = (ViewGroup) findView(R.id.wand_layout_container);
        wandButton = (ImageButton) findView(R.id.btn_wand);

        hintButton.setOnClickListener(this);
        wandButton.setOnClickListener(this);
        background.setOnClickListener(this);

        // Apply the game font to the hint button.
        TextViewFontsKt.applyFont(host.getActivity().getAssets(), hintButton);

        // The state manager must have a current record when the panel is built.
        updateCounters(host.getDataManager().getCurrentRecord().getDrawCount(), host.getDataManager().getCurrentRecord().getMagicWandBalance());
    }

    /**
     * Shows or hides the entire bar.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Updates counts and triggers view refresh.
     */
    public void updateCounters(int wandCount, int wandBalance) {
        applyCounters(wandCount, wandBalance);
    }

    /**
     * Internal: applies counters to view state.
     */
    private void applyCounters(int wandCount, int wandBalance) {
        // The views are redrawn only when either count changes, so repeated events with the same
        // counts do nothing.
        if (lastWandCount != wandCount || lastWandBalance != wandBalance) {
            lastWandCount = wandCount;
            lastWandBalance = wandBalance;

            // Zero wands hides both the icon and the digits. Any other count shows them.
            if (lastWandCount == 0) {
                hideNumbers();
                wandIcon.setVisibility(View.GONE);
            } else {
                showNumber(lastWandCount);
                wandIcon.setVisibility(View.VISIBLE);
            }

            // The button depends on both counts. For example, 0 wands with a balance of 2 still
            // enables it.
            wandButton.setEnabled((lastWandBalance + lastWandCount) > 0);
        }
    }

    private void showNumber(int value) {
        // Only three digit views exist, so 1250 shows as 999.
        int capped = value > 999 ? 999 : value;
        String str = String.valueOf(capped);
        int i;
        // Digits fill from the first view on. For 42, digits[0] shows 4, digits[1] shows 2, and
        // digits[2] is hidden.
        for (i = 0; i < str.length(); i++) {
            int c = str.charAt(i);
            digits[i].setVisibility(View.VISIBLE);
            // c still holds the character code, so subtracting '0' gives the digit. For example,
            // '7' (55) minus '0' (48) is 7.
            digits[i].setValue(c - '0');
        }
        for (; i < digits.length; i++) {
            digits[i].setVisibility(View.GONE);
        }
    }

    private void hideNumbers() {
        for (int i = 0; i < digits.length; i++) {
            digits[i].setVisibility(View.GONE);
        }
    }

    /**
     * Returns the WAND composite button so callers can position overlays.
     */
    public ImageButton getWandButton() {
        return wandButton;
    }

    /**
     * Click dispatch: background → host.showMagicShopDialog(); HINT → host.onHintClicked(); WAND → host.showThemeShop().
     */
    @Override
    public void onClick(View v) {
        // The host is null after release, so late clicks are dropped.
        if (host == null) {
            return;
        }
        // Ignore clicks that come too soon after the last one.
        if (throttle.isThrottled()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_hint) {
            host.onHintClicked();
        } else if (id == R.id.btn_wand) {
            host.showThemeShop();
        } else if (id == R.id.wand_bg) {
            host.showMagicShopDialog();
        }
    }

    /**
     * SettingsListener.onSettingsChange — wand/hint counter change notification.
     */
    @Override
    public void onSettingsChange(String key, Object obj) {
        if (host == null) {
            return;
        }
        // Only this key refreshes the counts. The current record takes the stored count, and the
        // counts are reread from it.
        if (key.equals("key_magic_wand")) {
            host.getDataManager().getCurrentRecord().setMagicWands(host.getDataManager().getMagicWandCount());
            updateCounters(host.getDataManager().getCurrentRecord().getDrawCount(), host.getDataManager().getCurrentRecord().getMagicWandBalance());
        }
    }
}
