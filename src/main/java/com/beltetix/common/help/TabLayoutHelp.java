/*
 * Binds a TabLayout to a ViewPager of fragments, configured through chained setters and then built
 * once by bingViewPage, which reads every setting at that moment. In plain mode the tabs carry
 * text and TabLayout's own setupWithViewPager links the two views. In checked-style mode each tab
 * gets a custom view with a tvTab TextView and an Integer tag holding its index. Selecting a tab
 * then restyles every tab through OnCheckedStyleListener and moves the pager to that index. Page
 * swipes come back through the page change listener, which selects the tab at the same position.
 */
package com.beltetix.common.help;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.R;
import com.beltetix.common.adapter.MyTabAdapter;
import com.beltetix.common.utils.TabLayoutStyleUtils;

import java.util.List;

/**
 * TabLayout与ViewPage 绑定
 */
public class TabLayoutHelp {
    private TabLayout tabLayout;
    private String[] tabs;
    private ViewPager viewPager;
    private Context mContext;
    private boolean isChangeCheckedStyle = false;
    private ViewPager.OnPageChangeListener changeListener;
    private OnCheckedStyleListener onCheckedStyleListener;
    /**
     * Index of the tab and page shown first; 0 unless setDefaultChecked is called before
     * bingViewPage.
     */
    private int defaultCheck;
    private OnCheckedListener onCheckedListener;
    private OnViewPagerScrolledListener onViewPagerScrolledListener;

    /**
     * -1 means no custom layout was set, so getTabViewLayoutId falls back to layout_tab.
     */
    private int tabViewLayoutId = -1;


    public TabLayoutHelp(Context context, TabLayout tabLayout, String[] tabs) {
        this.tabLayout = tabLayout;
        this.tabs = tabs;
        this.mContext = context;
    }

    public TabLayoutHelp setChangeListener(ViewPager.OnPageChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    /**
     * Builds everything immediately, so the other setters must be called before this one.
     */
    public TabLayoutHelp bingViewPage(ViewPager viewPager, FragmentManager fragmentManager, List<Fragment> list) {
        this.viewPager = viewPager;
        initTabAndViewPage(fragmentManager, list);
        return this;
    }

    private void initTabAndViewPage(FragmentManager fragmentManager, List<Fragment> list) {
        // the default style must exist before initTab styles the custom tab views
        if (isChangeCheckedStyle && onCheckedStyleListener == null)
            onCheckedStyleListener = TabLayoutStyleUtils.getInstance().getTabStyle1();
        initTab(tabs);
        viewPager.setAdapter(new MyTabAdapter(fragmentManager, list).setListTitle(tabs));
        viewPager.setCurrentItem(defaultCheck);
        // The limit equals the fragment count, so with 3 fragments every page stays created.
        viewPager.setOffscreenPageLimit(list.size());
        // If a listener was passed to setChangeListener, it is added instead of the default one,
        // and moving the tab with the page then depends on it.
        viewPager.addOnPageChangeListener(getOnPageChangeListener());
        if (!isChangeCheckedStyle) {
            tabLayout.setupWithViewPager(viewPager);
        } else {
            // In this mode the link from a tab tap to the pager is made only by tabSelected.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    tabSelected(tab);
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(@NonNull TabLayout.Tab tab) {

                }
            });
        }

    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        if (changeListener == null) {
            changeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if(onViewPagerScrolledListener!=null)
                        onViewPagerScrolledListener.onScrolled(position);
                    // Assumes a tab exists at every page position, so tabs and fragments must have
                    // the same count.
                    tabLayout.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
        }
        return changeListener;
    }

    public TabLayoutHelp setOnViewPagerScrolledListener(OnViewPagerScrolledListener onViewPagerScrolledListener) {
        this.onViewPagerScrolledListener = onViewPagerScrolledListener;
        return this;
    }

    private void tabSelected(@NonNull TabLayout.Tab tab) {
        // Works only for tabs built in checked-style mode, which have a custom view containing
        // tvTab.
        TextView text = tab.getCustomView().findViewById(R.id.tvTab);
        if (null != onCheckedListener)
            onCheckedListener.onChecked(true, text);

        // Every tab is restyled. For example, tapping the tab tagged 2 of three tabs marks tab 2
        // as checked and tabs 0 and 1 as unchecked.
        for (int i = 0; i < tabs.length; i++) {
            if (i == (Integer) tab.getTag()) {
                onCheckedStyleListener.OnCheckedStyleListener(mContext, true, text);
            } else {
                TextView text2 = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                onCheckedStyleListener.OnCheckedStyleListener(mContext, false, text2);
            }
        }
        // The tag is the index stored by initTab, so the pager moves to the page of the same
        // position.
        viewPager.setCurrentItem((Integer) tab.getTag());
    }

    public void initTab(String[] tabNames) {

        for (int i = 0; i < tabNames.length; i++) {
            if (!isChangeCheckedStyle) {
                tabLayout.addTab(tabLayout.newTab().setText(tabNames[i]));
            } else {
                // The second argument selects the default tab as it is added.
                tabLayout.addTab(tabLayout.newTab(), i == defaultCheck);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setTag(i);
                // The inflated layout must contain a TextView with id tvTab, which the lines below
                // and tabSelected look up.
                tab.setCustomView(getTabViewLayoutId());
                TextView text = tab.getCustomView().findViewById(R.id.tvTab);
                if (i == defaultCheck) {
                    // onCheckedStyleListener must be set here. initTabAndViewPage supplies a
                    // default, but calling initTab directly in this mode needs
                    // setOnCheckedStyleListener first.
                    onCheckedStyleListener.OnCheckedStyleListener(mContext, true, text);
                } else {
                    onCheckedStyleListener.OnCheckedStyleListener(mContext, false, text);
                }
                text.setText(tabNames[i]);
            }
        }
    }

    public TabLayoutHelp setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
        return this;
    }

    public TabLayoutHelp setChangeCheckedStyle(boolean changeCheckedStyle) {
        isChangeCheckedStyle = changeCheckedStyle;
        return this;
    }

    private int getTabViewLayoutId() {
        if (tabViewLayoutId == -1) return R.layout.layout_tab;
        return tabViewLayoutId;
    }

    public TabLayoutHelp setTabViewLayout(int layoutId) {
        this.tabViewLayoutId = layoutId;
        return this;
    }

    public TabLayoutHelp setOnCheckedStyleListener(OnCheckedStyleListener onCheckedStyleListener) {
        this.onCheckedStyleListener = onCheckedStyleListener;
        return this;
    }

    public TabLayoutHelp setDefaultChecked(int defaultCheck) {
        this.defaultCheck = defaultCheck;
        return this;
    }

    /**
     * 如果自己设置了checked 样式监听，那么可以在这个checked里面 设置你需要修改的内容
     */
    public interface OnCheckedListener {
        void onChecked(boolean isCheckAll, TextView view);
    }

    public interface OnViewPagerScrolledListener {
        void onScrolled(int possion);
    }

    /**
     * Called once per tab on each style pass, with isChecked true only for the selected tab.
     */
    public interface OnCheckedStyleListener {
        void OnCheckedStyleListener(Context context, boolean isChecked, TextView tabTextView);
    }
}
