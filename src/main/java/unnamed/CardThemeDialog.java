/*
 * Shows a full-screen dialog where the player swipes through three preset themes and, on close,
 * applies the card face, wallpaper and card back found at the chosen index. The constructor loads
 * the first three options of each kind from the shared theme manager, then builds one preview page
 * per option and wires an adapter, a scaling transformer and a page listener. The listener keeps
 * currentPage, the indicator dots and visitLog up to date. dismiss reads currentPage, applies the
 * three items to the theme passed in, whether or not the player confirmed, and logs the choice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

import java.util.ArrayList;
import java.util.List;

public class CardThemeDialog extends BaseDialog {

    /**
     * Sets the capacity of the option lists and the number of pages built in setupPager.
     */
    public static int pageCount = 3;
    private ThemeDataManager theme;
    private List<View> pageViews = new ArrayList<>(pageCount);
    private List<CardItem> faceOptions = new ArrayList<>(pageCount);
    private List<CardItem> backOptions = new ArrayList<>(pageCount);
    private List<CardItem> wallpaperOptions = new ArrayList<>(pageCount);
    private int[] pageImageIds = new int[]{R.drawable.card_theme_page0,
            R.drawable.card_theme_page1,
            R.drawable.card_theme_page2};
    /**
     * Filled in setupPager in the order back, background, face, and indexed by page position in
     * updateIndicators.
     */
    private View[] indicators = new View[3];
    /**
     * Package-private so the done button's listener can set it; stays false when the dialog closes
     * any other way.
     */
    boolean confirmed;

    /**
     * Index into all three option lists, so a given page always pairs one face, one back and one
     * wallpaper.
     */
    private int currentPage;
    /**
     * Holds each page position the first time it is selected, each followed by a colon.
     */
    private StringBuilder visitLog = new StringBuilder();


    public CardThemeDialog(@NonNull Activity context, ThemeDataManager theme) {
        super(context, R.style.CardThemeDialogStyle);
        this.theme = theme;
        setContentView(R.layout.dialog_card_theme);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Options must be loaded first, because setupPager reads faceOptions for the previews.
        loadOptions();
        setupPager();
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
    }

    @Override
    public void dismiss() {

        // Applies the items to the theme given to the constructor, while loadOptions read them
        // from DataManager's theme manager.
        theme.applyItem(faceOptions.get(currentPage).name, 3);
        theme.applyItem(wallpaperOptions.get(currentPage).name, 1);
        theme.applyItem(backOptions.get(currentPage).name, 2);
        // record theme change for later
        EventLogger.trackCustomThemeChoose(confirmed, faceOptions.get(currentPage).name, visitLog.toString());

        super.dismiss();
    }

    private void setupPager() {
        indicators[0] = findViewById(R.id.card_theme_indicator_back);
        indicators[1] = findViewById(R.id.card_theme_indicator_bg);
        indicators[2] = findViewById(R.id.card_theme_indicator_face);


        ViewPager pager = findViewById(R.id.card_theme_pager);
        // Centres a page of the given width, so neighbours show at the sides: for a 1080 px screen
        // and a 600 px page, pad is 240 on each side.
        int pageWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.card_theme_page_width);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int pad = (screenWidth - pageWidth) / 2;
        pager.setPadding(pad, 0, pad, 0);
        // With three pages, a limit of two keeps every page attached from any position, so
        // destroyItem is not reached during normal swipes.
        pager.setOffscreenPageLimit(2);
        pager.setPageTransformer(false, new ScalePageTransformer(getContext()));
        pager.setPageMargin(pad - getContext().getResources().getDimensionPixelOffset(R.dimen.card_theme_page_margin));
        for (int i = 0; i < pageCount; i++) {
            // Inflated without a parent because PageAdapter adds the view to the pager later.
            View page = LayoutInflater.from(getContext()).inflate(R.layout.item_card_theme_page, null);
            ImageView cardView = page.findViewById(R.id.themed_card_element);
            // set up the preview
            Glide.with(getContext())
                    .load(faceOptions.get(i).getIconRes())
                    .into(cardView);

            ImageView captionView = page.findViewById(R.id.page_image_element);
            captionView.setImageResource(pageImageIds[i]);

            pageViews.add(page);
        }
        pager.setAdapter(new PageAdapter());
        //This is needed to set the initial state since it doesn't fire until it changes
        PageChangeListener changeEvent = new PageChangeListener();
        pager.addOnPageChangeListener(changeEvent);

        // Called before setCurrentItem so the middle page's frame, the indicators and visitLog are
        // set even if no change event fires.
        changeEvent.onPageSelected(1);

        pager.setCurrentItem(1);
        findViewById(R.id.done_button_element).setOnClickListener(new DialogCloseListener(this));
    }

    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setSelected(i == position);
        }
    }

    /**
     * Each list must hold at least three entries, or get(2) throws. The options come from
     * DataManager's theme manager, not the theme passed in.
     */
    private void loadOptions() {
        DataManager playerData = DataManager.getInstance();
        ThemeDataManager themes = playerData.getThemeManager();
        faceOptions.add(themes.getCardFaces().get(0));
        faceOptions.add(themes.getCardFaces().get(1));
        faceOptions.add(themes.getCardFaces().get(2));

        backOptions.add(themes.getCardBacks().get(0));
        backOptions.add(themes.getCardBacks().get(1));
        backOptions.add(themes.getCardBacks().get(2));

        wallpaperOptions.add(themes.getWallpapers().get(0));
        wallpaperOptions.add(themes.getWallpapers().get(1));
        wallpaperOptions.add(themes.getWallpapers().get(2));

    }


    private class PageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are kept in pageViews and reused, so removing one only detaches it.
            container.removeView(pageViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

    }

    private class ScalePageTransformer implements ViewPager.PageTransformer {

        private ViewPager pager;
        private int maxTranslation;

        public ScalePageTransformer(Context context) {
            // Rounds to the nearest pixel: 180 dp at density 2 gives 360 px.
            maxTranslation = dpToPx(context, 180);
        }

        @Override
        public void transformPage(View view, float position) {
            if (pager == null) {
                // Cached on the first call, as the parent of every page is the same pager.
                pager = (ViewPager) view.getParent();
            }
            // Offset of the page centre from the pager's visible centre, scaled by 0.2 and divided
            // by pager width: a page one full pager width away gives 0.2.
            float scroll = (view.getLeft() - pager.getScrollX() + view.getMeasuredWidth() / 2 - pager.getMeasuredWidth() / 2) * .2f / pager.getMeasuredWidth();
            // For the example offset of 0.2 the page is drawn at 80% size; the centred page has
            // scroll 0 and full size.
            float scaleFactor = 1 - Math.abs(scroll);
            if (scaleFactor > 0f) {
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Pulls side pages toward the centre: scroll 0.2 with a 360 px limit gives -72 px.
                float translate = scroll * -maxTranslation;
                view.setTranslationX(translate);
            }
        }

        private int dpToPx(Context context, float dp) {
            return (int) (context.getResources().getDisplayMetrics().density * dp + .5f);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clears the frame of the previous page first, so only one frame is selected at a
            // time.
            View view = pageViews.get(currentPage);
            view.findViewById(R.id.themed_card_frame).setSelected(false);
            pageViews.get(position).findViewById(R.id.themed_card_frame).setSelected(true);
            currentPage = position;
            updateIndicators(currentPage);
            // Positions are single digits, so a substring test finds repeats: visiting 1, 2, 1, 0
            // yields "1:2:0:".
            if(!visitLog.toString().contains(""+position)) {
                visitLog.append(""+position).append(":");
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
