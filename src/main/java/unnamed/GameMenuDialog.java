/*
 * Shows an in-game menu as a full-width dialog pinned to the bottom of the screen, with a header,
 * five action buttons, an ad slot and an animated image. showMenu must run before show or dismiss:
 * it creates the tracker, stores the ad controller, fills the ad slot or its loading state, sets
 * button visibility from the current game and positions the window. Clicks call the
 * MenuActionListener and then dismiss. dismiss clears the ad slot, asks for the next ad to be
 * preloaded, stops the animation and sends the tracker.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.snail.statics.EventTracker;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.ad.adSdk.view.CombinationAdLayout;
import com.st.classiccard.solitaire.challenge.ChallengeSmsFactory;

public class GameMenuDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private View headerView;
    /**
     * Slots filled in the constructor: 0 new game, 1 win, 2 restart, 3 theme switch, 4 exit.
     * showMenu and show address the buttons by these indexes.
     */
    private View[] menuButtons = new View[5];
    private int contentWidth;
    private int screenHeight;
    private int topOffset;
    private MenuActionListener listener;
    private EventTracker tracker;
    private MenuAdController menuAd;
    private View contentPanel;

    AnimationDrawable loadingAnimation;
    private View loadingView;
    private ViewGroup adContainer;
    private ImageView loadingImage;

    public GameMenuDialog(Activity activity, MenuActionListener listener) {
        super(activity, R.style.MainMenuDialogStyle);
        this.activity = activity;
        this.listener = listener;
        Window window = getWindow();
        // Full width, content height, pinned to the bottom with no decor padding, so the y offset
        // set in positionWindow counts up from the screen bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wlp);

	    setContentView(R.layout.main_menu);
	    // Runs after setContentView so that the font reaches every view in the inflated menu
	    // layout.
	    TextViewFontsKt.applyFontRecursive((ViewGroup)getWindow().getDecorView());

        setCanceledOnTouchOutside(true);

        topOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.main_menu_top);

        headerView = findViewById(R.id.menu_header);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.width = dm.widthPixels;
        // Screen width minus the margin on both sides, for example 1080 - 2 * 24 = 1032 px.
        contentWidth = dm.widthPixels - getContext().getResources().getDimensionPixelOffset
                (R.dimen.main_menu_horizontal_margin) * 2;

        contentPanel = findViewById(R.id.content_panel);

        adContainer = findViewById(R.id.main_menu_ad_container);
        // The ad container stays hidden until showAd fills it, and until then loadingView marks
        // the empty slot.
        adContainer.setVisibility(View.GONE);
        loadingView = findViewById(R.id.menu_ad_loading_ct);


        menuButtons[0] = findViewById(R.id.mm_new_game);
        menuButtons[1] = findViewById(R.id.mm_win);
        menuButtons[2] = findViewById(R.id.mm_restart);
        menuButtons[3] = findViewById(R.id.mm_switch_theme);
        menuButtons[4] = findViewById(R.id.mm_exit);
        loadingImage = findViewById(R.id.menu_ad_loading);

        for (View mb : menuButtons)
            mb.setOnClickListener(this);
        headerView.setOnClickListener(this);
    }

    public void showMenu(String key, MenuAdController menuAd, GameState record,
                       int extraOffset, View newGameBtn){
        // Each showMenu starts a fresh tracker tagged with where the menu was opened from. onClick
        // adds the pressed button, and dismiss sends the tracker.
        tracker = EventLogger.menuEvent();
        tracker.put("from", key);
	    this.menuAd = menuAd;

        // record is the current game; null selects neither mode. A challenge in play keeps only
        // restart and exit; a finished challenge hides restart and exit.
        boolean challengeInPlay = record != null && record.isChallengeMode() && !record.isFinished;
	    boolean challengeWon = record != null && record.isChallengeMode() && record.isFinished;
        // menuAd must be assigned first, because loadAd reads it.
        loadAd();

        // For a normal or null record the menu shows new game, win, restart and theme, and exit is
        // never shown outside a challenge in play.
        if (challengeInPlay) {
            menuButtons[0].setVisibility(View.GONE);
            menuButtons[1].setVisibility(View.GONE);
            menuButtons[3].setVisibility(View.GONE);
            menuButtons[2].setVisibility(View.VISIBLE);
            menuButtons[4].setVisibility(View.VISIBLE);
        } else {
            menuButtons[0].setVisibility(View.VISIBLE);
            menuButtons[1].setVisibility(View.VISIBLE);
            if (challengeWon)
                menuButtons[2].setVisibility(View.GONE);
            else
                menuButtons[2].setVisibility(View.VISIBLE);
            menuButtons[3].setVisibility(View.VISIBLE);
            menuButtons[4].setVisibility(View.GONE);
        }

        positionWindow(extraOffset);
    }

    private void positionWindow(int extraOffset) {
        if (getWindow() != null) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            // With BOTTOM gravity, y is measured up from the bottom edge. For example, topOffset
            // 40 plus extraOffset 20 gives 60 px.
            wlp.y = topOffset + extraOffset;
	        getWindow().setAttributes(wlp);
        }
    }

	/**
	 * A controller with a ready ad shows it at once, while a null controller or no ready ad leaves
	 * the slot in its loading state.
	 */
	private void loadAd() {
        if (menuAd != null) {
	        AdSource ad = menuAd.getAd();
	        if (ad != null) {
	        	showAd(ad);
		        return;
	        }
        }
        resetAdView();
	}

	private void resetAdView() {
		loadingView.setVisibility(View.VISIBLE);
		adContainer.removeAllViews();
		adContainer.setVisibility(View.GONE);
	}

	private void showAd(AdSource ad) {
    	// Builds the ad view only when the container is hidden, so repeated calls keep an ad that
    	// is already showing. resetAdView hides the container, which lets the next call rebuild
    	// it.
    	if (adContainer.getVisibility() != View.VISIBLE) {
    		loadingView.setVisibility(View.GONE);
    		adContainer.setVisibility(View.VISIBLE);
		    adContainer.removeAllViews();
		    CombinationAdLayout adLayout = (CombinationAdLayout) LayoutInflater.from(getContext())
				    .inflate(R.layout.combination_ad_layout, adContainer, false);
		    adLayout.setBackgroundResId(R.drawable.large_avd_button_bg);
		    adLayout.showAdWithDefaults(ad, null, adContainer, 3, 3);

		    // Looked up through the whole dialog after showAdWithDefaults, and the null check
		    // covers the case where no close button is found.
		    View closeButton = findViewById(R.id.large_ad_close);
		    if (closeButton != null)
			    closeButton.setOnClickListener(this);
	    }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        // Closing the ad puts the slot back into its loading state and leaves the menu open.
	        case R.id.large_ad_close:
	        	resetAdView();
	        	break;
            case R.id.menu_header:
                dismiss();
                break;
            // Each action calls the listener first, records the button as bt and then dismisses,
            // which sends the tracker.
            case R.id.mm_new_game:
                listener.onNewGame();
                tracker.put("bt", "new");
                dismiss();
                break;
            case R.id.mm_restart:
                listener.onRestart();
                tracker.put("bt", "re");
                dismiss();
                break;
            case R.id.mm_win:
                listener.onWin();
                tracker.put("bt", "win");
                dismiss();
                break;
            case R.id.mm_switch_theme:
	            listener.onDayTheme();
	            tracker.put("bt", "day");
	            dismiss();
                // loadingImage is visible only when show found the challenge feature active.
                // dismiss stops the animation but leaves the image visible, so this check still
                // holds.
                if(loadingImage.getVisibility()==View.VISIBLE)
                	EventLogger.takeMagicClick().put(EventLogger.Param.STYLE, "menu").send();
	            break;
            case R.id.mm_exit:
                // Exit calls the same listener action as new game and differs only in its bt
                // value.
                listener.onNewGame();
                tracker.put("bt", "exit");
                dismiss();
	            break;
        }
    }

    @Override
    public void show() {
        // The dialog is not shown while the activity is finishing, but the image setup and
        // tracking below still run.
        if(activity == null || !activity.isFinishing())
	        super.show();

        // The animated image appears when either the second value of the challenge state is true
        // or challenges are enabled.
        boolean show = ChallengeSmsFactory.getInstance().getChallengeState().getSecond() ||
                        ChallengeSmsFactory.getInstance().isChallengeEnabled();
        if(!show){
            loadingImage.setVisibility(View.GONE);
        }else{
            loadingImage.setVisibility(View.VISIBLE);
            if(loadingAnimation == null)
                loadingAnimation = (AnimationDrawable)loadingImage.getDrawable();
            if(!loadingAnimation.isRunning()){
                loadingAnimation.start();
            }

            // The magic show is tracked only when the theme button is visible, which is not the
            // case while a challenge is in play.
            if(menuButtons[3].getVisibility()==View.VISIBLE)
            	EventLogger.trackMagicShow("menu");
        }
    }

    @Override
    public void dismiss() {
	    // resetAdView clears the slot so the next showMenu starts from the loading state, and
	    // preloadAd then prepares the next ad.
	    super.dismiss();
	    resetAdView();
	    if (menuAd != null)
		    menuAd.preloadAd();
        if(loadingAnimation != null && loadingAnimation.isRunning()){
            loadingAnimation.stop();
        }
	    tracker.send();
    }

    public interface MenuActionListener {
        void onNewGame();
        void onRestart();
        void onWin();
        void onDayTheme();
    }
}
