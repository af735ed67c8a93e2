/*
 * Builds a tabbed pager of competition lists from tab data that is fetched through the presenter.
 * onLazyLoadOnce asks ICompetitionPresenter, created with an ApiModel, for the main live tabs. The
 * result comes back through showMainLiveTab, which creates one CompetitionListFragment per tab
 * from the tab serialized as JSON and collects each tab's title. TabLayoutHelp then links the
 * TabLayout and ViewPager and applies a checked-tab style. showLoading forwards to the base
 * class's loadingProgress.
 */
package com.beltetix.phonelive.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.mvp.contract.ICompetition;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ICompetitionPresenter;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class CompetitionFragment extends MvpFragment<ICompetition.IView, ICompetitionPresenter> implements ICompetition.IView {

    private String[] tabs;
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void init() {

    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getPresenter().getMainLiveTab();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void release() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_competition;
    }

    @Override
    public ICompetitionPresenter createPresenter() {
        return new ICompetitionPresenter(this, new ApiModel(getActivity()));
    }


    @Override
    public void showMainLiveTab(List<MainLiveTabBean> mainLiveTabBeans) {
        // tabs and fragmentList stay index-aligned: tab i's title goes in tabs[i] and its list
        // fragment in fragmentList at position i.
        tabs = new String[mainLiveTabBeans.size()];
        for (int i = 0; i < mainLiveTabBeans.size(); i++) {
            fragmentList.add(CompetitionListFragment.newInstance(JsonUtil.toString(mainLiveTabBeans.get(i))));
            tabs[i] = (mainLiveTabBeans.get(i).getTitle());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        new TabLayoutHelp(getContext(), tabLayout, tabs)
                .setChangeCheckedStyle(true)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle5())
                .bingViewPage(viewPager,getChildFragmentManager(),fragmentList);
    }
}
