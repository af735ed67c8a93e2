/*
 * Supplies a ViewPager with a fixed list of fragments through FragmentPagerAdapter, plus optional
 * tab titles set by the chainable setListTitle.
 */
package com.beltetix.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Common 加上标题头
 */
public class MyTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] tabs;

    public MyTabAdapter setListTitle(String[] tabs) {
        this.tabs = tabs;
        return this;
    }

    public MyTabAdapter(FragmentManager fm,
                        List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    /**
     * The empty body skips the superclass's fragment detach, so pages that move out of range stay
     * attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab shows an empty string; with titles, the array needs an entry
        // for each position below getCount().
        return tabs != null ? tabs[position] : "";
    }
}
