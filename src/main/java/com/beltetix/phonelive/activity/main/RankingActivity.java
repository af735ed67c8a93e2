/*
 * Two-tab ranking screen: anchor popularity and user popularity, each a RankingFragment created
 * with a type string. TabLayoutHelp binds the tabs to the ViewPager and applies a checked-tab
 * style. The tabLayout and viewPager fields are filled by RankingActivity_ViewBinding before init
 * uses them.
 */
package com.beltetix.phonelive.activity.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;
import com.beltetix.phonelive.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabs;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void init() {
        // Tab titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        tabs = new String[]{getString(R.string.anchor_popularity_list), getString(R.string.user_popularity_list)};
        fragments.add(RankingFragment.newInstance("ANCHOR_RANKING"));
        fragments.add(RankingFragment.newInstance("USER_RANKING"));
        // setChangeCheckedStyle(true) makes the helper restyle tabs as the selection changes,
        // using style 3 from TabLayoutStyleUtils.
        new TabLayoutHelp(this, tabLayout, tabs).setChangeCheckedStyle(true)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle3()).bingViewPage(viewPager,
                getSupportFragmentManager(), fragments);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Bound to iv_back by the generated binding; it only closes the screen.
        finish();
    }
}
