/*
 * Builds the magic item shop as a single-column RecyclerView of four rows: two coin purchases, one
 * rewarded-ad row and one daily sign-in row, with counts and prices taken from an A/B test
 * MagicConfig or its default. Sign-in state and the two remaining-ad counts live in system prefs
 * under signKey, adKey and coinAdKey, and are seeded from the config the first time. Each grant
 * credits wands through DataManager or coins through PaymentManager, then opens a ResultDialog.
 * Click and grant events go both to the tracker and to the counters bundle, and both are flushed
 * in dismiss.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.integralads.avid.library.mopub.utils.NetworkUtils;
import com.snail.statics.EventTracker;
import com.st.classiccard.solitaire.MainApp;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Magic item shop dialog: daily sign-in reward, rewarded-video items and coin purchases.
 */

public class MagicShopDialog extends BaseDialog implements RewardVideoManager.RewardCallback {

    /**
     * Null when no video manager was passed in. When set, this dialog is its callback until
     * dismiss clears both.
     */
    RewardVideoManager rewardVideo;
    OnFinishedListener listener;
    private Activity activity;
    private RecyclerView recyclerView;
    private ShopItemAdapter adapter;
    private List<ShopItem> shopItems;
    /**
     * False when source is "memu". It picks the result message and hides the watch-video button on
     * magic results.
     */
    boolean adEnabled = true;
    /**
     * True means today's sign-in reward is still unclaimed. claimDailyReward writes false.
     */
    private final String signKey = "magin_sign_sp";
    /**
     * Remaining ad views that pay magic wands.
     */
    private final String adKey = "magin_ad_sp";
    /**
     * Remaining ad views that pay coins, used once the magic views reach 0.
     */
    private final String coinAdKey = "coin_ad_sp";
    private EventTracker tracker;
    /**
     * Per-event int counts, handed to EventLogger.ignoreBundle on dismiss.
     */
    private Bundle counters;
    private String source = "";
    /**
     * Set in buildItemList and never null afterwards, because it falls back to
     * MagicConfig.createDefault().
     */
    private MagicConfig magicConfig;

    public MagicShopDialog(final Activity activity, OnFinishedListener listener, RewardVideoManager rewardVideo, String source) {
        super(activity, R.style.FullScreenDialog);
        this.activity = activity;
        this.listener = listener;
        this.rewardVideo = rewardVideo;
        // The video manager exists only once ads started (after consent).
        if (rewardVideo != null)
            rewardVideo.setCallback(this);
        this.source = source;
        // TextUtils.equals accepts null, so a null source leaves adEnabled true.
        if(TextUtils.equals("memu",source)){
            adEnabled = false;
        }
        setContentView(R.layout.dialog_magic_shop);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        // Must run before the tracker line, since buildItemList is what assigns magicConfig and
        // configureId is read from it.
        initViews();

        tracker = EventLogger.trackItemShop(source, magicConfig.configureId);
        counters = new Bundle();
    }

    @Override
    public void onRewardResult(boolean isSuccess, ShopItem entry) {
        grantAdReward(isSuccess, entry);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the callback stops the video manager from delivering ad results to a dismissed
        // dialog. Setting rewardVideo to null also makes a later watchAd fall back.
        if (rewardVideo != null) {
            rewardVideo.setCallback(null);
            rewardVideo = null;
        }
        // The coin hint repeats without end, so it ends with the dialog.
        if (adapter.coinAnimator != null)
            adapter.coinAnimator.cancel();
        // Each dismiss sends the tracker and passes the counters on once.
        tracker.send();
        EventLogger.ignoreBundle(counters, magicConfig.configureId);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Rebinding on regained focus refreshes the coin balance text and the row order and
        // enabled flags after claimDailyReward or grantAdReward edit shopItems, since those
        // methods do not notify the adapter themselves.
        if (hasFocus)
            adapter.notifyDataSetChanged();
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(new MagicShopCloseListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        buildItemList();
        // The adapter keeps this same list object, so later remove/add calls on shopItems show up
        // at the next notifyDataSetChanged.
        adapter = new ShopItemAdapter(getContext(), shopItems, new MagicShopItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    final void onBuyClick(ShopItem item) {
        // itemType 2 counts as "buy1" and any other type, 3 here, as "buy2".
        incrementCounter(item.itemType == 2 ? "buy1_click" : "buy2_click");
        tracker.put(item.itemType == 2 ? "buy1_click" : "buy2_click", true);
        // When the balance is short of the row's price, nothing is spent and the pay screen
        // opens.
        if (PaymentManager.getInstance().getCoins() >= item.coinPrice) {
            incrementCounter(item.itemType == 2 ? "buy1_get" : "buy2_get");
            tracker.put(item.itemType == 2 ? "buy1_get" : "buy2_get", true);
            PaymentManager.getInstance().spendCoins(item.coinPrice);
            // The award is the row's itemCount, which is oneMagicNum or twoMagicNum from the
            // config.
            int award = item.itemCount;
            DataManager.getInstance().addMagicWands(award);
            showResultDialog(award, 0, adEnabled ? R.string.magic_buy_result : R.string.iUnderstand, true);
            EventLogger.logEvent("solitaire_shop_magic" + award);
        } else {
            PayActivity.launch(activity, "magic");
        }
    }

    /**
     * count is the wand amount and coin the coin amount. magicReward goes to
     * ConfirmDismissListener and, together with adEnabled, decides whether the watch-video button
     * appears.
     */
    private void showResultDialog(int count, int coin, int messageRes, boolean magicReward) {
        ResultDialog resultDialog = new ResultDialog(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resultDialog.setMessageRes(messageRes);
        resultDialog.setPrimaryCount(count);
        resultDialog.setSecondaryCount(coin);
        resultDialog.setRightButton(R.string.text_got_it, new ConfirmDismissListener(this, resultDialog, magicReward));
        if (adEnabled && magicReward)
            resultDialog.setLeftButton(R.string.text_watch_video2, new MagicShopMessageCloseListener(this, resultDialog));
        resultDialog.show();
    }

    private void incrementCounter(String key) {
        // Bundle.getInt returns 0 for a missing key, so the first call stores 1.
        int value = counters.getInt(key) + 1;
        counters.putInt(key, value);
    }

    /**
     * Claiming is a click and a grant at once, so both counters go up together. Writing signKey
     * false makes later builds add this row disabled at the end.
     */
    final void claimDailyReward(ShopItem item) {
        incrementCounter("daliy_click");
        incrementCounter("daliy_get");
        tracker.put("daliy_click", true);
        tracker.put("daliy_get", true);
        DataManager.getInstance().addMagicWands(item.itemCount);
        showResultDialog(item.itemCount, 0, adEnabled ? R.string.iUnderstand2 : R.string.iUnderstand, true);
        PrefsRegistry.getSystemPrefs().putBooleanAsync(signKey, false);
        // 更新item状态
        item.enabled = false;
        // Removing the row and adding a disabled copy moves it to the bottom. remove matches by
        // identity, because ShopItem does not override equals.
        ShopItem newItem = item.copy();
        shopItems.remove(item);
        shopItems.add(newItem);
    }

    final void watchAd(final ShopItem item) {
        // magicAdsLeft above 0 means magic-ad views remain; at 0 the same row pays coins.
        incrementCounter(item.magicAdsLeft > 0 ? "ad_magic_click" : "ad_coin_click");
        tracker.put(item.magicAdsLeft > 0 ? "ad_magic_click" : "ad_coin_click", true);
        // showAd returning true means the ad is playing, and the outcome comes back later through
        // onRewardResult with this same item. On false the user gets a countdown dialog if the
        // network is up, and otherwise a toast.
        if (rewardVideo!=null && rewardVideo.showAd(item,true)){
            EventLogger.logEvent("solitaire_magicuse_ad_success");
        }else{
            if (NetworkUtils.isNetworkAvailable(MainApp.getAppContext())){
                new CountdownDialog(activity,new MagicShopCountdownListener(this,item)).show();
            }else{
                EventLogger.logEvent("solitaire_magicuse_ad_no_net");
                Toast.makeText(activity, R.string.free_msg_1, Toast.LENGTH_LONG).show();
            }
        }

    }

    private void grantAdReward(boolean success, ShopItem item) {
        // A failed or cancelled ad, or one that carries no item, grants nothing and changes no
        // counts.
        if (!success || item == null) {
            return;
        }
        // magicAdsBefore keeps the count from before the decrement, so the reward type matches
        // what the row offered when the ad started. With magicAd 2 and magicFree 3, the first two ads pay
        // magic, the next three pay coins, and then the row is disabled.
        int magicAdsBefore = item.magicAdsLeft;
        if (item.magicAdsLeft > 0) {
            item.magicAdsLeft--;
            PrefsRegistry.getSystemPrefs().putIntAsync(adKey, item.magicAdsLeft);
        }
        boolean isMagic = magicAdsBefore > 0;
        incrementCounter(isMagic ? "ad_magic_get" : "ad_coin_get");
        tracker.put(isMagic ? "ad_magic_get" : "ad_coin_get", true);
        if (isMagic) {
            DataManager.getInstance().addMagicWands(item.itemCount);
            showResultDialog(item.itemCount, 0, adEnabled ? R.string.iUnderstand2 : R.string.iUnderstand, true);
        } else {
            PaymentManager.getInstance().addCoins(item.coinPayout);
            showResultDialog(0, item.coinPayout, R.string.iUnderstand, false);
        }
        //免费次数用完
        if (item.magicAdsLeft <= 0) {
            // Only coin rewards use up a coin view. The ad that spends the last magic view leaves
            // coinAdsLeft unchanged, though the value is still written back and the icon turns
            // into a coin.
            if (!isMagic)
                item.coinAdsLeft--;

            item.iconRes = R.drawable.btn_coin;
            PrefsRegistry.getSystemPrefs().putIntAsync(coinAdKey, item.coinAdsLeft);
            // With coinAdsLeft at 1 before a coin ad, it drops to 0, the row is disabled, and it
            // moves to the end of the list the same way as the sign-in row.
            if (item.coinAdsLeft <= 0) {
                item.enabled = false;
                ShopItem newItem = item.copy();
                shopItems.remove(item);
                shopItems.add(newItem);
            }
        }
    }

    private void buildItemList() {
        // Test id 15 holds the magic shop config. A missing test or a null asMagic result falls
        // through to the default.
        ConfigItem abTest = AbTestManager.getInstance(getContext()).getAbTest(15);
        if (abTest != null)
            magicConfig = abTest.asMagic();
        if (magicConfig == null) {
            magicConfig = MagicConfig.createDefault();
        }
        // The capacity matches the four rows added below.
        shopItems = new ArrayList<>(4);
        shopItems.add(new ShopItem(2, R.drawable.list_thunderbolt, magicConfig.oneMagicNum, 0, R.drawable.btn_cost, magicConfig.oneMagicPrice+"", magicConfig.oneMagicPrice, 0, 0, true));
        shopItems.add(new ShopItem(3, R.drawable.list_thunderbolt2, magicConfig.twoMagicNum, 0, R.drawable.btn_cost, magicConfig.twoMagicPrice+"", magicConfig.twoMagicPrice, 0, 0, true));
        // Prefs are seeded only when signKey has never been written, so the daily flag and ad
        // counts survive across dialogs.
        if (!PrefsHelper.contains(signKey)) {
            PrefsRegistry.getSystemPrefs().putBooleanAsync(signKey, true);
            PrefsRegistry.getSystemPrefs().putIntAsync(adKey, magicConfig.magicAd);
            PrefsRegistry.getSystemPrefs().putIntAsync(coinAdKey, magicConfig.magicFree);
        }
        // The defaults given here equal the seeded values, so reads made right after the async
        // writes above get the same numbers.
        int adLimit = PrefsRegistry.getSystemPrefs().getInt(adKey, magicConfig.magicAd);
        int coinAdLimit = PrefsRegistry.getSystemPrefs().getInt(coinAdKey, magicConfig.magicFree);

        // With magic views left, the row shows a thunderbolt and is enabled. Otherwise it shows a
        // coin and stays enabled only while coin views remain.
        boolean hasAdViewsLeft = adLimit > 0;
        int icon = R.drawable.list_thunderbolt;
        if (!hasAdViewsLeft) {
            icon = R.drawable.btn_coin;
            hasAdViewsLeft = coinAdLimit > 0;
        }
        String adLabel = activity.getString(R.string.shop_msg_1);
        // Enabled rows go to index 0 and disabled rows to the end. With everything available the
        // order is sign-in, ad, buy1, buy2. With sign-in claimed and ads used up it is buy1, buy2,
        // ad, sign-in.
        shopItems.add(hasAdViewsLeft ? 0 : shopItems.size(), new ShopItem(1, icon, 1, magicConfig.coinNum, R.drawable.btn_ad, String.format(adLabel, 1), 0, adLimit, coinAdLimit, hasAdViewsLeft));
        boolean notSign = PrefsRegistry.getSystemPrefs().getBoolean(signKey, true);
        // The sign-in row grants magicConfig.magicFree wands and has no badge, because badgeRes is
        // 0.
        shopItems.add(notSign ? 0 : shopItems.size(), new ShopItem(0, R.drawable.list_thunderbolt, magicConfig.magicFree, 0, 0, getContext().getResources().getString(R.string.shop_msg_2), 0, 0, 0, notSign));
    }

    /**
     * Row model. itemType 0 is sign-in, 1 is the ad row, 2 and 3 are coin purchases. A badgeRes of
     * 0 hides the badge. coinPrice is the price of a purchase row, coinPayout the payout of the ad
     * row once its magic-ad views are used up.
     */
    public static class ShopItem {

        public int itemType, iconRes;
        public int itemCount, coinPayout;
        public int badgeRes, coinPrice;
        public String label;
        public int magicAdsLeft;
        public int coinAdsLeft;
        public boolean enabled;

        public ShopItem(int type, int res, int count, int coinPayout, int badgeRes, String label, int coinPrice, int magicAdsLeft, int coinAdsLeft, boolean enabled) {
            this.itemType = type;
            this.iconRes = res;
            this.itemCount = count;
            this.coinPayout = coinPayout;
            this.badgeRes = badgeRes;
            this.label = label;
            this.coinPrice = coinPrice;
            this.magicAdsLeft = magicAdsLeft;
            this.coinAdsLeft = coinAdsLeft;
            this.enabled = enabled;
        }

        /**
         * Copies field by field into a new instance, so list removal by identity still tells the
         * old row from the new one.
         */
        public ShopItem copy() {
            return new ShopItem(itemType, iconRes, itemCount, coinPayout, badgeRes, label, coinPrice, magicAdsLeft, coinAdsLeft, enabled);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }

    /**
     * Binds the dialog's shared row list. coinAnimator is read by the dialog's dismiss to stop the
     * looping hint.
     */
    public static class ShopItemAdapter extends RecyclerView.Adapter {

        OnItemClickListener clickListener;
        private Context context;
        private List<ShopItem> items;
        private String labelText, claimText, coinText;
        private int padding;
        private ObjectAnimator coinAnimator;

        public ShopItemAdapter(Context context, List list, OnItemClickListener clickListener) {
            this.context = context;
            items = list;
            this.clickListener = clickListener;
            // The three strings are format templates filled per row in onBindViewHolder.
            labelText = context.getString(R.string.shop_msg_1);
            claimText = context.getString(R.string.text_claim);
            coinText = context.getString(R.string.shop_msg_3);
            // The slide distance of the coin hint, in pixels.
            padding = (int) context.getResources().getDimension(R.dimen._20sdp);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_magic_shop, parent, false);
            TextViewFontsKt.applyFontRecursive((ViewGroup) v);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ShopItem entry = items.get(position);

            itemHolder.iconView.setImageResource(entry.iconRes);
            // A badgeRes of 0 hides the badge, which here covers the sign-in row.
            if (entry.badgeRes > 0) {
                itemHolder.badgeView.setImageResource(entry.badgeRes);
                itemHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.badgeView.setVisibility(View.GONE);
            }
            // Every row starts with itemCount in the title. An ad row with no magic views left
            // overwrites it with coinPayout below.
            itemHolder.titleView.setText(String.format(labelText, entry.itemCount));
            itemHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_daily_reward_3));
            itemHolder.countView.setText(entry.label);
            // Only the top row shows the sliding coin hint, which moves left by padding and back
            // every 800 ms. Each bind replaces the hint of the last one, so one runs at a time.
            if (position == 0) {
                itemHolder.coinView.setVisibility(View.VISIBLE);
                if (coinAnimator != null)
                    coinAnimator.cancel();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(itemHolder.coinView, "translationX", 0, -padding, 0);
                objectAnimator.setDuration(800L);
                objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                objectAnimator.start();
                coinAnimator = objectAnimator;
            } else {
                itemHolder.coinView.setVisibility(View.GONE);
            }
            // Sign-in rows show the tomorrow text, and ad rows show how many views remain.
            // Purchase rows show the current coin balance, read at bind time.
            if (entry.itemType == 0) {
                itemHolder.labelView.setText(context.getResources().getString(R.string.text_tomorrow));
            } else if (entry.itemType == 1) {
                boolean isFree = entry.magicAdsLeft > 0;
                // With magicAdsLeft 0 and coinAdsLeft 3, the label gets 3, and the title switches
                // to coinPayout in the second text size.
                itemHolder.labelView.setText(String.format(claimText, isFree ? entry.magicAdsLeft : entry.coinAdsLeft));
                if (!isFree) {
                    itemHolder.titleView.setText(String.format(labelText, entry.coinPayout));
                    itemHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_daily_reward_4));
                }
            } else {
                itemHolder.labelView.setText(String.format(coinText, PaymentManager.getInstance().getCoins()));
            }
            // Disabled rows keep their place in the list but get the red background.
            if (entry.enabled) {
                itemHolder.rootView.setBackgroundResource(R.drawable.shop_bg);
            } else {
                itemHolder.rootView.setBackgroundResource(R.drawable.shop_red_bg);
            }
            // Only enabled rows with a listener get a ClickForwarder bound to this bind's entry.
            if (clickListener != null && entry.enabled)
                itemHolder.itemView.setOnClickListener(new ClickForwarder(this, entry));
            else
                itemHolder.itemView.setClickable(false);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up each row's child views once, for reuse when rows are rebound.
         */
        private static class ItemViewHolder extends RecyclerView.ViewHolder {

            View rootView;
            ImageView iconView, badgeView;
            TextView titleView, labelView, countView;
            ImageView coinView;

            public ItemViewHolder(View view) {
                super(view);
                rootView = view.findViewById(R.id.btn_bg);
                iconView = (ImageView) view.findViewById(R.id.iv_top_box);
                titleView = (TextView) view.findViewById(R.id.tv_title);
                badgeView = (ImageView) view.findViewById(R.id.iv_limit_box);
                countView = (TextView) view.findViewById(R.id.tv_count);
                labelView = (TextView) view.findViewById(R.id.tv_label);
                coinView = (ImageView) view.findViewById(R.id.iv_coin);
            }
        }

        /**
         * Gets the ShopItem of an enabled row that was tapped.
         */
        public interface OnItemClickListener {
            void onItemClick(ShopItem item);
        }
    }

    /**
     * Held by the dialog as listener.
     */
    public interface OnFinishedListener {

        void onFinished();
    }
}
