/*
 * Shows two child fragments in a pager under a tab strip, with tab titles taken from two string
 * resources. `init` fills the title array and the fragment list in the same order, so the title at
 * index i labels the fragment at index i. It then hands both to `TabLayoutHelp`.
 */
package com.beltetix.phonelive.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabs;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void init() {
        tabs = new String[]{getString(R.string.live_anchor), getString(R.string.competition)};
        fragments.add(new FollowAnchorFragment());
        fragments.add(new FollowMatchFragment());
        // Using `getChildFragmentManager` nests the pages inside this fragment, so their lifecycle
        // follows this fragment rather than the activity.
        new TabLayoutHelp(getActivity(),tabLayout,tabs)
                .setTabViewLayout(R.layout.layout_follow_tab)
                .bingViewPage(viewPager,getChildFragmentManager(),fragments);

    }

}
