/*
 * Bottom-anchored dialog that shows three horizontal rows of themes: card faces, card backs and
 * wallpapers, all taken from the theme manager. The constructor sizes the side panel, then
 * bindSections fills each row through populateSection, which records each row's first preselected
 * view in an ItemHolder. Taps reach onClick by view id: row ids 0 to 2 either apply an unlocked
 * item or show a price dialog, and each tapped item's sku is appended to a log string. When at
 * least one item was tapped, dismiss reports those skus together with the final face, back and
 * wallpaper selections.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.view.ScrollViewCustom;

import java.util.List;

public class ShopDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Assigned in bindSections before any item gets its click listener, so onClick can rely on it.
     */
    private ThemeDataManager themeManager;

    /**
     * Holds the currently selected item view of one row. onClick swaps it on each unlocked tap,
     * and dismiss reads the CardItem from its tag.
     */
    private class ItemHolder {
        View selectedView;
    }

    private ItemHolder faceHolder = new ItemHolder();
    private ItemHolder backHolder = new ItemHolder();
    private ItemHolder wallpaperHolder = new ItemHolder();

    /**
     * Outer margin, applied only to the left of the first item and the right of the last item in a
     * row.
     */
    private int edgeMargin;
    private int itemSpacing;
    /**
     * Price message template. showRequiredDialog fills it with the item's price.
     */
    private String messageFormat;
    private Activity activity;
    /**
     * Comma-terminated list of every tapped sku, in tap order. It includes locked items and
     * repeated taps.
     */
    private String selectedSkus;
    /**
     * Built in dismiss as face, back and wallpaper skus separated by commas, with no trailing
     * comma.
     */
    private String selectedCodes;
    /**
     * Set by any item tap, locked or not. It gates the usage report in dismiss.
     */
    private boolean selectionMade;

    public ShopDialog(Activity activity) {
        super(activity, R.style.MenuDialogStyle);
        selectedSkus = new String();
        selectedCodes = new String();
        this.activity = activity;
        setContentView(R.layout.dialog_shop);
        // Full screen width with height fitted to the content. Together with the bottom gravity,
        // the dialog rests at the bottom edge.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
        // Runs after setContentView, so the inflated layout is already in the decor view tree.
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        this.setCanceledOnTouchOutside(true);
        layoutSidePanel();
        bindSections();
        EventLogger.trackMagicShow("solitaire_shop");
    }

    private void layoutSidePanel() {
        View view = findViewById(R.id.shop_side_panel);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Width and left margin are both one fifth of the screen width, using integer division.
        // For example, a 1080 px screen gives 216 px for each.
        layoutParams.width = layoutParams.leftMargin = getContext().getResources().getDisplayMetrics().widthPixels / 5;
        view.setLayoutParams(layoutParams);
    }

    private void bindSections() {
        messageFormat = getContext().getString(R.string.shop_price_needed);
        edgeMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.shop_edge_margin);
        itemSpacing = getContext().getResources().getDimensionPixelOffset(R.dimen.shop_item_spacing);

        themeManager = DataManager.getInstance().getThemeManager();
        findViewById(R.id.shop_close).setOnClickListener(this);
        // The last argument becomes the id of each item view in the row, matching onClick's cases
        // 0, 1 and 2.
        populateSection(themeManager.getCardFaces(), (ViewGroup) findViewById(R.id.shop_faces), R.string.shop_title_faces, faceHolder, 0);
        populateSection(themeManager.getCardBacks(), (ViewGroup) findViewById(R.id.shop_backs), R.string.shop_title_backs, backHolder, 1);
        populateSection(themeManager.getWallpapers(), (ViewGroup) findViewById(R.id.shop_wallpapers), R.string.shop_title_wallpapers, wallpaperHolder, 2);
    }


    private void populateSection(List<CardItem> items, ViewGroup parent, int labelRes, ItemHolder holder, int section) {
        int length = items.size();
        LinearLayout linearLayout = parent.findViewById(R.id.shop_item_list);
        View startIndicator = parent.findViewById(R.id.shop_indicator_start);
        View endIndicator = parent.findViewById(R.id.shop_indicator_end);
        ScrollViewCustom scrollViewCustom = parent.findViewById(R.id.shop_scroll);

        // Stays 0 when no item is preselected, so the row then scrolls to its first item.
        int initiallySelectedIndex = 0;
        TextView textView = parent.findViewById(R.id.shop_section_title);
        textView.setText(labelRes);

        for (int i = 0; i < length; ++i) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_shop_theme, linearLayout, false);
            ImageView img = viewGroup.findViewById(R.id.image);
            ImageView lock = viewGroup.findViewById(R.id.shop_item_lock);
            CardItem item = items.get(i);
            img.setImageResource(item.getIconRes());
            viewGroup.setSelected(item.selected);
            // Only the first selected item is tracked. A later item flagged as selected still
            // looks selected but is not held.
            if (holder.selectedView == null && item.selected) {
                holder.selectedView = viewGroup;
                initiallySelectedIndex = i;
            }
            if (item.isUnlocked()) {
                viewGroup.setBackgroundResource(R.drawable.shop_item_bg);
            } else if (item.isUnlockable() && DataManager.getInstance().getWinCount() >= item.getPrice()) {
                item.setUnlocked(true);
                viewGroup.setBackgroundResource(R.drawable.shop_item_bg);
            } else {
                lock.setVisibility(View.VISIBLE);
            }
            linearLayout.addView(viewGroup);
            // Inflating with the list as root, even though it is not attached, gives LinearLayout
            // params. The cast depends on that.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
            layoutParams.leftMargin = i == 0 ? edgeMargin : 0;
            // With three items the margins are edge/spacing, 0/spacing and 0/edge. A single item
            // gets edgeMargin on both sides.
            layoutParams.rightMargin = i == length - 1 ? edgeMargin : itemSpacing;
            viewGroup.setLayoutParams(layoutParams);
            // The CardItem in the tag is read back in onClick and dismiss.
            viewGroup.setTag(item);
            // The section index doubles as the view id so onClick can tell sections apart.
            viewGroup.setId(section);
            viewGroup.setOnClickListener(this);
        }
        scrollViewCustom.setScrollListener(new ScrollVisibilityListener(this, startIndicator, endIndicator));
        // Scrolls to the preselected item recorded above.
        scrollViewCustom.scrollToChild(initiallySelectedIndex, 2);
    }

    /**
     * Shows a full-size result dialog with both counts at zero and a message holding the required
     * price. Its OK button only closes that dialog.
     */
    private void showRequiredDialog(int price) {
        final ResultDialog dialog = new ResultDialog(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setPrimaryCount(0);
        dialog.setSecondaryCount(0);
        dialog.setMessageText(String.format(messageFormat, price));
        dialog.setLeftButton(R.string.shop_ok, new ShopMessageCloseListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        CardItem item;
        int id = view.getId();
        item = null;
        switch (id) {
            case 0:
                selectionMade = true;
                item = (CardItem) view.getTag();
                // A locked item opens the price dialog and leaves the row's selection and theme
                // unchanged. It still counts as a selection and its sku is still logged.
                if (!item.isUnlocked()) {
                    showRequiredDialog(item.getPrice());
                } else {
                    // The previous selection is cleared before the tapped view is marked, so only
                    // one view in the row appears selected.
                    faceHolder.selectedView.setSelected(false);
                    view.setSelected(true);
                    view.findViewById(R.id.shop_item_lock).setVisibility(View.GONE);
                    themeManager.applyCardFace(item);
                    faceHolder.selectedView = view;
                }
                break;
            case 1:
                selectionMade = true;
                item = (CardItem) view.getTag();
                if (!item.isUnlocked()) {
                    showRequiredDialog(item.getPrice());
                } else {
                    backHolder.selectedView.setSelected(false);
                    view.setSelected(true);
                    themeManager.applyCardBack(item);
                    backHolder.selectedView = view;
                }
                break;
            case 2:
                selectionMade = true;
                item = (CardItem) view.getTag();
                if (!item.isUnlocked()) {
                    showRequiredDialog(item.getPrice());
                } else {
                    wallpaperHolder.selectedView.setSelected(false);
                    view.setSelected(true);
                    themeManager.applyWallpaper(item);
                    wallpaperHolder.selectedView = view;
                }
                break;
            case R.id.shop_close:
                dismiss();
                break;
            default:
                break;
        }
        // item stays null only for the close button and unmatched ids, so only item taps are
        // logged.
        if (item != null) {
            selectedSkus += item.sku;
            selectedSkus += ",";
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, and the report follows only after a tap. For example, face
        // "f1", back "b2" and wallpaper "w3" give "f1,b2,w3".
        super.dismiss();
        if (selectionMade) {
            CardItem temItem = (CardItem) faceHolder.selectedView.getTag();
            selectedCodes += temItem.sku;
            selectedCodes += ",";
            temItem = (CardItem) backHolder.selectedView.getTag();
            selectedCodes += temItem.sku;
            selectedCodes += ",";
            temItem = (CardItem) wallpaperHolder.selectedView.getTag();
            selectedCodes += temItem.sku;
            EventLogger.trackThemeUse(selectedSkus, selectedCodes);
        }
    }
}
