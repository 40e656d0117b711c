/*
 * Provides the four shop tabs to a ViewPager. getItem builds a new fragment for positions 0 to 3,
 * and getPageTitle reads each tab's label from string resources. The base class can destroy pages
 * and later recreate them, so getItem must return a fresh instance on each call.
 */
package com.st.classiccard.solitaire.shop;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.st.classiccard.solitaire.R;

public class ShopPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public ShopPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = WallpaperFragment.newInstance();
                break;
            case 1:
                fragment = CardBackFragment.newInstance();
                break;
            case 2:
                fragment = CardFaceFragment.newInstance();
                break;
            case 3:
                fragment = PropFragment.newInstance();
                break;
        }
        // Any position outside 0 to 3 returns null.
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in both switches.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            case 0:
                title = context.getResources().getText(R.string.shop_tab_wallpaper);
                break;
            case 1:
                title = context.getResources().getText(R.string.shop_tab_card_back);
                break;
            case 2:
                title = context.getResources().getText(R.string.shop_tab_card_face);
                break;
            case 3:
                title = context.getResources().getText(R.string.shop_tab_props);
                break;
            default:
                // Positions without a case fall back to the base class title, which is null by
                // default.
                title = super.getPageTitle(position);

        }
        return title;
    }
}
