/*
 * Shows a screen with a title and two tabs, each backed by a fragment in a ViewPager, and closes
 * when the back button is clicked. init fills the tab labels and the fragment list in the same
 * order, so tab 0 pairs with FollowAnchorFragment and tab 1 with FollowMatchFragment. It then
 * hands both to TabLayoutHelp, which links the tabs to the pager.
 */
package com.beltetix.phonelive.activity.main;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;
import com.beltetix.phonelive.fragment.FollowAnchorFragment;
import com.beltetix.phonelive.fragment.FollowMatchFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Pages for the ViewPager; their order must match tabs, since entry i of each list is paired
     * with the other.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String[] tabs;/*为了使用国际化后获取到tab标杆的值用的*/

    @Override
    public int getLayoutResId() {
        return R.layout.activity_follow;
    }

    @Override
    public void init() {
        tabs = new String[]{getString(R.string.live_anchor), getString(R.string.competition)};
        tvTitle.setText(getString(R.string.my_interest));
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        fragments.add(new FollowAnchorFragment());
        fragments.add(new FollowMatchFragment());
        // Tab 0 starts checked, and the pages are given to the pager through the support fragment
        // manager.
        new TabLayoutHelp(this, tabLayout, tabs).setTabViewLayout(R.layout.layout_follow_tab).setChangeCheckedStyle(true)
                .setDefaultChecked(0)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle2())
                .bingViewPage(viewPager, getSupportFragmentManager(), fragments);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // The back button only closes this screen; nothing is saved or returned.
        finish();
    }
}
