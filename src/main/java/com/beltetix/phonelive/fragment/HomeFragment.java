/*
 * Builds the home screen's tabbed pager from a navigation list requested once through the
 * presenter, and routes the header buttons to other screens. The presenter answers with
 * showGetNav, which adds a fixed first entry and creates one tab and one HomeLiveFragment per
 * entry, or with showLoadError, which shows a refresh layout whose button requests the list again.
 * For a user status of 10, the scan, history and attention buttons show a login dialog instead of
 * navigating. The scan button asks the presenter for the camera permission, and the scanner opens
 * only from the success callback.
 */
package com.beltetix.phonelive.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.GetNavBean;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.mvp.contract.IHome;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IHomePresenter;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.FollowActivity;
import com.beltetix.phonelive.activity.main.HistoryWatchActivity;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.activity.main.NewSearchActivity;
import com.beltetix.phonelive.activity.main.RankingActivity;
import com.beltetix.phonelive.activity.main.ScannerActivity;
import com.beltetix.phonelive.base.MvpFragment;
import com.yxing.ScanCodeConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MvpFragment<IHome.IView, IHomePresenter> implements IHome.IView {

    @BindView(R.id.layoutRefresh)
    LinearLayout layoutRefresh;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayoutHome)
    TabLayout tabLayout;

    /**
     * Built on the first blocked click and reused for every later one.
     */
    private AlertDialog myDialog;//登录提示dialog
    /**
     * fragmentList, tabList and tabs are filled together, once, in showGetNav and share the same
     * index order; a non-empty tabList marks the tabs as already built.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList= new ArrayList<>();
    private String[] tabs;

    @Override
    public IHomePresenter createPresenter() {
        return new IHomePresenter(this, new ApiModel(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        //获取导航
        getPresenter().getGetNav();
    }

    @Override
    public void showLoading(boolean isShow) {
        loadingProgress(isShow);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {

    }

    @Override
    public void showMsgHind(boolean isShow) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {
        if (permission[0].equals(Manifest.permission.CAMERA)) {
            ScanCodeConfig.create(getActivity())
                    .setStyle(1001)//设置扫码界面的样式
                    .setPlayAudio(true)//设置播放声音
                    .buidler()
                    .start(ScannerActivity.class);
        }
    }

    @OnClick({R.id.imgScan, R.id.ll_ss, R.id.imgAttention, R.id.imgHistory, R.id.tvRefresh, R.id.iv_paihang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgScan:
            case R.id.imgHistory:
            case R.id.imgAttention:
                //是否游客登录
                if (CommonAppConfig.getInstance().getUserStatus() == 10) {
                    if(myDialog==null) {
                        myDialog=new AlertDialog(getActivity()).builder().setGone().setTitle(getString(R.string.dialog_tip))
                                .setMsg(getString(R.string.login_hint)).setNegativeButton(getString(R.string.cancel),null)
                                .setPositiveButton(getString(R.string.login_immediately_login), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转登录
                                        LoginActivity.forward(getContext());
                                        // Login is opened and the hosting activity finished, so
                                        // the user does not come back to this screen by pressing
                                        // back.
                                        getActivity().finish();
                                    }
                                });
                    }
                    myDialog.show();
                    return;
                }
                break;
        }

        switch (v.getId()) {
            case R.id.imgScan://二维码
                // The scanner is not started here; it starts in checkPermissionsSuccessful once
                // the camera permission is granted.
                getPresenter().checkPermissions(getActivity(), Manifest.permission.CAMERA);
                break;
            case R.id.imgHistory://历史记录
                startActivity(new Intent(getActivity(), HistoryWatchActivity.class));
                break;
            case R.id.imgAttention://关注
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.tvRefresh://重新加载数据
                // Safe to press repeatedly: showGetNav ignores any list that arrives after the
                // tabs have been built.
                getPresenter().getGetNav();
                break;
            case R.id.iv_paihang://排行榜
                startActivity(new Intent(getContext(), RankingActivity.class));
                break;
            case R.id.ll_ss://搜索
                startActivity(new Intent(getContext(), NewSearchActivity.class));
                break;
        }
    }

    @Override
    public void showGetNav(List<GetNavBean> listData) {
        // A null or empty list changes nothing, so a visible refresh layout stays shown. Neither
        // does a later list once the tabs are built, so tabs and pages are not added twice.
        if(listData!=null && listData.size()>0 && tabList.isEmpty()){
            if(layoutRefresh.getVisibility() == View.VISIBLE) layoutRefresh.setVisibility(View.GONE);

            //添加热门导航
            GetNavBean getNavBean=new GetNavBean();
            getNavBean.setId(0);
            getNavBean.setTitle("热门");
            List<GetNavBean> list = new ArrayList<>();
            list.add(getNavBean);
            for(int i=0;i<listData.size();i++){
                list.add(listData.get(i));
            }

            //添加导航
            for(int i=0;i<list.size();i++){
                tabList.add(list.get(i).getTitle());
            }
            // Sized from tabList, so tabs holds every title, including the fixed one.
            tabs = tabList.toArray(new String[tabList.size()]);
            //添加Fragment
            for(int i=0;i<tabs.length;i++){
                // Each page is created with its entry's id as a string, so the fixed first tab
                // gets "0".
                fragmentList.add(HomeLiveFragment.getInstance(Integer.toString(list.get(i).getId())));
            }
            //tab设置
            new TabLayoutHelp(getContext(), tabLayout, tabs)
                    .setChangeCheckedStyle(true)
                    .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle5())
                    .bingViewPage(viewPager,getChildFragmentManager(),fragmentList);
        }
    }

    @Override
    public void showLoadError() {
        // The layout is hidden again only by showGetNav, when it builds the tabs from a non-empty
        // list.
        layoutRefresh.setVisibility(View.VISIBLE);
    }
}
