/*
 * Builds the live page's top tabs. On the first lazy load it asks the presenter for the tab list,
 * and showMainLiveTab turns each returned MainLiveTabBean into a MainLiveTabFragment plus a title,
 * then hands both to TabLayoutHelp to bind the TabLayout to the ViewPager. Unless the user status
 * is 10, a FollowFragment with the follow title comes first, which moves every server tab one
 * position right. A SKIP_MAIN_LIVE event posts a delayed handler message, and handlerMessage then
 * moves the pager to position 1. init registers for events and creates the handler holder, and
 * release drops both.
 */
package com.beltetix.phonelive.fragment;

import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.mvp.contract.IMainLivePage;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMainLivePagePresenter;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.HandlerUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainLivePageFragment extends MvpFragment<IMainLivePage.IView, IMainLivePagePresenter> implements IMainLivePage.IView, HandlerUtils.OnReceiveMessageListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in showMainLiveTab in the same order as tabs, because TabLayoutHelp pairs the titles
     * with these fragments by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabs;
    protected HandlerUtils.HandlerHolder handlerHolder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_live;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    protected void init() {
        EventUtils.register(this);
        // Built with this fragment as its listener, so messages it sends come back through
        // handlerMessage.
        handlerHolder = new HandlerUtils.HandlerHolder(this);
    }


    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Asks for the tab list; the presenter delivers the reply to showMainLiveTab.
        getPresenter().getMainLiveTab();
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void release() {
        handlerHolder = null;
        EventUtils.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage msg) {
        if (msg.getType().equals("SKIP_MAIN_LIVE")) {
            // The same status check as in showMainLiveTab, so the jump happens only when the
            // follow tab sits at 0 and position 1 is the first server tab.
            if (CommonAppConfig.getInstance().getUserStatus() != 10) {
                handlerHolder.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    @Override
    public IMainLivePagePresenter createPresenter() {
        return new IMainLivePagePresenter(this, new ApiModel(getActivity()));
    }

    @Override
    public void showMainLiveTab(List<MainLiveTabBean> tabList) {
        if (CommonAppConfig.getInstance().getUserStatus() != 10) {
            fragmentList.add(new FollowFragment());
            // Example: 3 server tabs give a tabs array of length 4, with follow at 0 and the
            // server titles at 1 to 3, while fragmentList holds the FollowFragment and then three
            // tab fragments.
            tabs = new String[tabList.size() + 1];
            tabs[0] = getActivity().getString(R.string.follow);
            for (int i = 0; i < tabList.size(); i++) {
                // Each bean travels as a JSON string in the new fragment's arguments, and
                // MainLiveTabFragment.init parses it back.
                fragmentList.add(MainLiveTabFragment.newInstance(JsonUtil.toString(tabList.get(i))));
                tabs[i + 1] = tabList.get(i).getTitle();
            }
        } else {
            tabs = new String[tabList.size()];
            for (int i = 0; i < tabList.size(); i++) {
                fragmentList.add(MainLiveTabFragment.newInstance(JsonUtil.toString(tabList.get(i))));
                tabs[i] = tabList.get(i).getTitle();
            }
        }

        new TabLayoutHelp(getContext(), tabLayout, tabs)
                .setChangeCheckedStyle(true)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle5())
                .bingViewPage(viewPager, getChildFragmentManager(), fragmentList);

    }


    @Override
    public void handlerMessage(Message msg) {
        ALog.i("handlerMessageS","开始滑动");
        // With the follow tab present, index 1 is the first server tab.
        viewPager.setCurrentItem(1);
    }
}
