/*
 * Hosts the shop screen, made up of a ViewPager of pages from ShopPagerAdapter linked to a
 * TabContainer, a back button, a button that opens PayActivity and a coin balance label. The
 * activity listens to its own pager and logs an event for each page shown. It also times the visit
 * between onResume and onPause. Fragments inside it call refreshCoins after spending coins, so the
 * label matches PaymentManager.
 */
package com.st.classiccard.solitaire.shop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.classiccard.solitaire.TextViewFontsKt;
import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.pay.PayActivity;
import com.st.classiccard.solitaire.pay.PaymentManager;
import com.st.classiccard.solitaire.view.TabContainer;

import unnamed.AppUtil;
import unnamed.EventLogger;

public class ShopActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private TabContainer tabContainer;
    private PagerAdapter pagerAdapter;
    private TextView coinsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // initViews must run first because it assigns coinsText, which refreshCoins writes to.
        initViews();
        refreshCoins();
        TextViewFontsKt.applyFontRecursive((ViewGroup) getWindow().getDecorView());
        AppUtil.setImmersiveActivity(this,true);
    }

    private void initViews() {

        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        tabContainer = findViewById(R.id.tab_container);
        tabContainer.setViewPager(viewPager);
        // Removing the listener before adding it keeps this activity from being registered twice
        // on the pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Adding a listener does not report the page already showing, so the first page is logged
        // by hand.
        onPageSelected(0);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.addCold).setOnClickListener(this);
        coinsText = findViewById(R.id.textViewCoins);
    }

    public void refreshCoins() {
        coinsText.setText("" + PaymentManager.getInstance().getCoins());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addCold:
                PayActivity.launch(this, "shop");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3 each log their own event name, and any other position logs nothing.
        switch (position) {
            case 0:
                EventLogger.trackMagicShow("solitaire_shop_background");
                break;
            case 1:
                EventLogger.trackMagicShow("solitaire_shop_back");
                break;
            case 2:
                EventLogger.trackMagicShow("solitaire_shop_face");
                break;
            case 3:
                EventLogger.trackMagicShow("solitaire_shop_tool");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with trackTimerEnd in onPause, so the "shop" timer covers each stretch
        // the screen spends in the foreground.
        EventLogger.trackTimerBegin("shop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.trackTimerEnd("shop");
    }

    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish so the fade pair replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive mode on every focus change, passing whether the window now has
        // focus.
        AppUtil.setImmersiveActivity(this,hasFocus);
    }
}
