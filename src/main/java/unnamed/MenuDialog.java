/*
 * Shows the in-game menu as a full-screen dialog: it loads six toggles from the settings store,
 * writes each toggle straight back when tapped, and sends the other buttons to the presenter,
 * payment screens, shop, tutorial and feedback. All controls share one click handler that branches
 * on the view id. When the draw mode or Vegas mode is switched to a value that differs from the
 * running game's record, a confirmation dialog opens. Its listeners either close just that prompt
 * or close both dialogs and start a new game. Coin and wand counts are refreshed whenever the
 * window regains focus.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.help.TutorialDialog;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;
import com.st.classiccard.solitaire.shop.ShopActivity;

public class MenuDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Package-visible so the prompt listeners can call onNewGame through the menu after closing
     * it.
     */
    LauncherPresenter game;
    /**
     * Used to start the payment and shop activities, which run on top of this dialog without
     * closing it.
     */
    private Activity activity;
    private TextView coinText, scoreText;
    private ViewGroup coinGroup;

    public MenuDialog(Activity context, LauncherPresenter game) {
        super(context, R.style.MenuDialogStyle);

        activity = context;
        this.game = game;
        setContentView(R.layout.dialog_menu);
        // The window is stretched to fill the screen in both directions, whatever size the layout
        // asks for.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Taps outside the menu do not close it; the close button is the menu's own way out.
        setCanceledOnTouchOutside(false);

        //set up the UI so the user can try setting
        initViews();

        // track menu open
        EventLogger.trackSimpleEvent("solitaire_memu");
    }

    private void initViews() {

        //populate the current settings
        SettingsManager settings = game.getDataManager().getSettingsManager();

        //init coin and score text display
        coinText = findViewById(R.id.tv_coin);
        scoreText = findViewById(R.id.tv_score);

        //get reference to each control
        View closeBtn = findViewById(R.id.vg_memu_close);
        CheckBox autohintChkBox = findViewById(R.id.cb_setting1);
        autohintChkBox.setChecked(settings.isAutoHint());
        CheckBox deadendChkBox = findViewById(R.id.cb_setting2);
        deadendChkBox.setChecked(settings.isDeadEndHint());
        CheckBox drawmodeChkBox = findViewById(R.id.cb_setting3);
        drawmodeChkBox.setChecked(settings.isCardMode());
        CheckBox musicChkBox = findViewById(R.id.cb_setting4);
        musicChkBox.setChecked(settings.isMusicOn());
        CheckBox soundChkBox = findViewById(R.id.cb_setting5);
        soundChkBox.setChecked(settings.isSoundOn());
        CheckBox vegasChkBox = findViewById(R.id.cb_setting6);
        vegasChkBox.setChecked(settings.isVegasMode());

        ViewGroup coinBtn = findViewById(R.id.vg_coin_store);
        ViewGroup avatarShopBtn = findViewById(R.id.vg_avatar_shop);
        ViewGroup adSkipGroup = findViewById(R.id.vg_coin_skip);
        // Kept as a field so onWindowFocusChanged can hide the ad-skip group once a purchase is
        // recorded.
        coinGroup = adSkipGroup;
        ViewGroup statsBtn = findViewById(R.id.btn_stats);
        ViewGroup newGamebtn = findViewById(R.id.vg_memu_new);
        ViewGroup feedbackBtn = findViewById(R.id.btn_feedback);
        ViewGroup privacyBtn = findViewById(R.id.btn_privacy);
        ViewGroup tutorialBtn = findViewById(R.id.btn_tutorial);

        //set up font for the view
        TextViewFontsKt.applyFontRecursive(findViewById(R.id.root_ll));

        //wire up controls to current class
        closeBtn.setOnClickListener(this);
        // Every checkbox and button points at this same listener; onClick tells them apart by view
        // id.
        CheckBox[] btns = {autohintChkBox, deadendChkBox, drawmodeChkBox, musicChkBox, soundChkBox, vegasChkBox};
        for (int i = 0; i < btns.length; i++)
            btns[i].setOnClickListener(this);
        ViewGroup[] cards = {coinBtn, avatarShopBtn, adSkipGroup, statsBtn, newGamebtn, feedbackBtn, privacyBtn, tutorialBtn};
        for (int i = 0; i < cards.length; i++)
            cards[i].setOnClickListener(this);
    }

    //handles clicks on every control of the menu
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vg_memu_close) {
            dismiss();
        }
        else if (v.getId() == R.id.cb_setting1) {
            // By the time onClick runs, a CheckBox has already toggled, so isChecked gives the new
            // value to store.
            game.getDataManager().getSettingsManager().setSetting("key_setting_autohint", ((CheckBox) v).isChecked());
        }
        else if (v.getId() == R.id.cb_setting2) {
            boolean isChecked = ((CheckBox) v).isChecked();
            game.getDataManager().getSettingsManager().setSetting("key_setting_deadend_hint", isChecked);
            EventLogger.trackDeadEnd("setting", isChecked);
        }
        else if (v.getId() == R.id.cb_setting3) {
            game.getDataManager().getSettingsManager().setSetting("key_setting_cardmode", ((CheckBox) v).isChecked());
            //if the stored setting differs from the running game, offer to start a new game
            boolean setting = (boolean)game.getDataManager().getSettingsManager().getSetting("key_setting_cardmode");
            if (game.getDataManager().getCurrentRecord().isThreeMode() != setting) {
                ActionDialog dialog = new ActionDialog(getContext());
                dialog.setMessageRes(R.string.menu_cardmode_prompt);
                // Cancel keeps the new setting stored while the current game carries on in its old
                // mode.
                dialog.setNegativeButton(R.string.menu_prompt_cancel, new CancelClickListener(this, dialog));
                // Confirm dismisses this prompt and the menu, then starts a new game under the new
                // setting.
                dialog.setPositiveButton(R.string.menu_prompt_ok, new ConfirmQuitListener(this, dialog));
                dialog.show();
            }
        }
        else if (v.getId() == R.id.cb_setting4) {
            game.getDataManager().getSettingsManager().setSetting("key_setting_music", ((CheckBox) v).isChecked());
            EventLogger.trackSetMusic();
        }
        else if (v.getId() == R.id.cb_setting5) {
            game.getDataManager().getSettingsManager().setSetting("key_setting_sound", ((CheckBox) v).isChecked());
            EventLogger.trackSetSound();
        }
        else if (v.getId() == R.id.cb_setting6) {
            game.getDataManager().getSettingsManager().setSetting("key_setting_vegas", ((CheckBox) v).isChecked());
            //if the stored setting differs from the running game, offer to start a new game
            boolean setting = (boolean)game.getDataManager().getSettingsManager().getSetting("key_setting_vegas");
            // Same pattern as draw mode: a prompt appears only when the stored Vegas flag no
            // longer matches the current record.
            if (game.getDataManager().getCurrentRecord().isVegas() != setting) {
                ActionDialog dialog = new ActionDialog(getContext());
                dialog.setMessageRes(R.string.menu_vegas_prompt);
                dialog.setNegativeButton(R.string.menu_prompt_cancel, new VegasCancelListener(this, dialog));
                dialog.setPositiveButton(R.string.menu_prompt_ok, new VegasConfirmListener(this, dialog));
                dialog.show();
            }
        }
        else if (v.getId() == R.id.btn_tutorial) {
            // The menu is closed before the tutorial opens, so the tutorial is not stacked under
            // it.
            dismiss();
            TutorialDialog.launch(game.getActivity());
        }
        else if (v.getId() == R.id.btn_feedback) {
            AppUtil.sendFeedbackEmail(game.getActivity());
            EventLogger.trackSimpleEvent("solitaire_contact");
            // Unlike the tutorial branch, the email is started first and the menu is closed
            // afterwards.
            dismiss();
        }
        else if (v.getId() == R.id.vg_memu_new) {
            dismiss();
            game.onNewGame();
        }
        else if (v.getId() == R.id.btn_privacy) {
            dismiss();
            game.openPrivacy();
        }
        else if (v.getId() == R.id.vg_coin_store){
            // The menu stays open; when it regains focus after the payment screen closes, the coin
            // count is refreshed.
            PayActivity.launch(activity, "memu");
        }
        else if (v.getId() == R.id.btn_stats){
            game.showStatistics();
            EventLogger.trackSimpleEvent("solitaire_sta");
        }
        else if (v.getId() == R.id.vg_coin_skip){
            // Opens the payment screen with one product preselected, tagged with a different
            // source string than the coin store.
            PayActivity.launchWithProduct(activity, "menuad", "coin299");
        }
        else if (v.getId() == R.id.vg_avatar_shop){
            activity.startActivity(new Intent(activity, ShopActivity.class));
        }
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus){
        if (hasFocus){
            // The count is turned into text so setText gets a string, not a number it would treat
            // as a resource id.
            coinText.setText(PaymentManager.getInstance().getCoins()+"");
            scoreText.setText(""+ DataManager.getInstance().getMagicWandCount());

            // The ad-skip group is only ever hidden here; nothing in this class shows it again.
            if (PaymentManager.getInstance().isPaid()){
                coinGroup.setVisibility(View.GONE);
            }
        }
    }
}
