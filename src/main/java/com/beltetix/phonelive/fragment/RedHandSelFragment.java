/*
 * Shows a paged list of analysis items in a RecyclerView, with a header above it that holds a
 * banner and a tab strip over a ViewPager. init inflates the header, gives it to the list adapter,
 * and starts three presenter requests: the banner, the expert tabs and the first page of the list.
 * The presenter answers through showBanner and showExpertTab, which fill the header parts.
 * showExpertTab builds one title and one ExpertFragment per tab, then binds the tabs to the pager.
 * The error, loading, permission and release callbacks do nothing.
 */
package com.beltetix.phonelive.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.common.bean.BannerBean;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.bean.RedHandselBannerBean;
import com.beltetix.common.constants.Constant;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.mvp.contract.IRedhandsel;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IRedhandselPresenter;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.adapter.AnalyseAdapter;
import com.beltetix.phonelive.base.MvpFragment;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RedHandSelFragment extends MvpFragment<IRedhandsel.IView, IRedhandselPresenter> implements IRedhandsel.IView {
    /**
     * The last non-empty tab list received, passed whole to every ExpertFragment created.
     */
    private List<ExpertTabBean> tabList;
    private RecyclerView recyclerView;
    private AnalyseAdapter adapter;
    private LinearLayout headView;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel to fragments: title i labels page i once showExpertTab has run, and it stays null
     * until then.
     */
    private String[] tabs;
    private List<Fragment> fragments = new ArrayList<>();

    //banner
    private Banner banner;
    /**
     * The converted banner entries; the click listener reads this field at click time, so it sees
     * whichever list was set last.
     */
    private List<BannerBean> mBannerList;

    @Override
    public IRedhandselPresenter createPresenter() {
        // The presenter is given this fragment as its view and an ApiModel built on the current
        // context.
        return new IRedhandselPresenter(this, new ApiModel(getContext()));
    }


    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void release() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_redhandsel;
    }

    @Override
    protected void init() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        // Inflated with a null parent, so the header's root layout attributes are ignored; its tab
        // strip, pager and banner are found here before the adapter takes the header.
        headView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_head_redhandsel, null);
        tabLayout=(TabLayout)headView.findViewById(R.id.tabLayout);
        viewPager=(ViewPager)headView.findViewById(R.id.viewPager);
        banner=(Banner)headView.findViewById(R.id.banner);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new AnalyseAdapter(headView);
        recyclerView.setAdapter(adapter);
        // Banner and tab requests run independently; their results arrive later through showBanner
        // and showExpertTab.
        getPresenter().getBanner(Constant.BANNER_KEY_BANNER);
        getPresenter().getExpertTabList();
        adapter.openLoadAndRefresh(getPresenter(),true);
        // The presenter receives the adapter before the first page is requested, using the
        // adapter's current page and page size.
        getPresenter().setAdapter(adapter);
        getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an AnalyseDataBean, and its id, alias and
                // user id go to the details screen.
                AnalyseDataBean bean=(AnalyseDataBean) adapter.getData().get(position);
                SchemeDetailsActivity.forward(RedHandSelFragment.this.getActivity(), bean.getArticle_id(), bean.getAlias(), bean.getUser_id());
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
    }

    private void initTabAndViewPage(){
        // Needs tabs and fragments already filled, which is why it is called only from
        // showExpertTab after the loop.
        TabLayoutHelp tabLayoutHelp=new TabLayoutHelp(getContext(),tabLayout,tabs);
        tabLayoutHelp.setChangeCheckedStyle(true)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle4())
                .bingViewPage(viewPager,getChildFragmentManager(),fragments);
    }


    @Override
    public void showBanner(List<RedHandselBannerBean> bannerList) {
        // A fresh list is built on each call, replacing the previous one rather than adding to it.
        mBannerList=new ArrayList<>();
        for(RedHandselBannerBean bannerItem:bannerList){
            BannerBean bannerBean=new BannerBean();
            bannerBean.setImageUrl(bannerItem.getOss_path());
            bannerBean.setLink(bannerItem.getRedirect_url());
            mBannerList.add(bannerBean);
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bounds check skips a click whose position falls outside the current list.
                if(null != mBannerList && position >= 0 && position < mBannerList.size()){
                    BannerBean bannerBean=mBannerList.get(position);
                    if(null != bannerBean){
                        String url=bannerBean.getLink();
                        if(!TextUtils.isEmpty(url)){
                            WebViewActivity.forward(getActivity(),url,false);
                        }
                    }
                }
            }
        });
        // With autoplay on, each slide stays for 3000 ms before the banner advances.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setImageLoader(new MyLoader());
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The images are BannerBean objects, not URL strings, so MyLoader has to cast them back to
        // reach the image URL.
        banner.setImages(mBannerList);
        banner.start();
    }
    private class MyLoader extends ImageLoader{
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean bannerBean = (BannerBean) path;
            Glide.with(context).load(bannerBean.getImageUrl()).into(imageView);
        }
    }
    @Override
    public void showExpertTab(List<ExpertTabBean> tabList) {
        // A null or empty list is ignored, which leaves tabs null and the pager without pages.
        if(null != tabList && tabList.size() != 0) {
            this.tabList = tabList;
            this.tabs = new String[tabList.size()];
            for (int i = 0; i < tabList.size(); i++) {
                this.tabs[i] = tabList.get(i).getTitle();
                // Each fragment gets its tab's code plus the full tab list, in the same order as
                // the titles.
                this.fragments.add(ExpertFragment.newInstance(tabList.get(i).getCode(),this.tabList));
            }
            initTabAndViewPage();
        }
    }

}
