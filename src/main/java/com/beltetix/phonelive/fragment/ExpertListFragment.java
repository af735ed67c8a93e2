/*
 * Shows a paged vertical list of experts for one class type, each row with photo, slogan,
 * truncated hit rate and optional league tags. The class type reaches the presenter through the
 * arguments, which createPresenter reads. init builds the adapter, passes the presenter to it for
 * loading and refreshing, and hands the adapter to the presenter so that the presenter can put
 * pages into it. The first page is requested in onLazyLoadOnce from the adapter's current page and
 * page size. Tapping a row opens that expert's info page.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.ExpertListBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IExpertList;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IExpertListPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.ExpertInfoActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertListFragment extends MvpFragment<IExpertList.IView, IExpertListPresenter> implements IExpertList.IView {

    private String classType;
    private RecyclerView recyclerView;
    private BaseAdapter<ExpertListBean.ExpertPredictionBean> adapter;

    /**
     * Used when the system re-creates the fragment; classType then comes back from the arguments.
     */
    public ExpertListFragment() {
    }

    /**
     * The class type is kept in the arguments rather than only in a field, so a fragment
     * re-created through the empty constructor still finds it.
     */
    public ExpertListFragment(String classType) {
        Bundle bundle = new Bundle();
        bundle.putString("classType", classType);
        setArguments(bundle);
    }

    @Override
    public IExpertListPresenter createPresenter() {
        // Relies on the arguments written by the one-argument constructor; the value is passed
        // into the presenter here.
        classType = getArguments().getString("classType");
        return new IExpertListPresenter(this, new ApiModel(getActivity()), classType);
    }

    @Override
    protected void init() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseAdapter<ExpertListBean.ExpertPredictionBean>(R.layout.item_expertlist) {
            @Override
            protected void convertView(BaseViewHolder helper, ExpertListBean.ExpertPredictionBean item) {
                ImageView imgPhoto = helper.getView(R.id.imgPhoto);
                ImgLoader.displayAvatar(mContext, item.getAvatar(), imgPhoto);
                helper.setText(R.id.tvName, item.getNickname());
                helper.setText(R.id.tvMajor, item.getSlogan());
                RecyclerView rvLeague = helper.getView(R.id.rvLeague);
                TextView tvSkilled = helper.getView(R.id.tvSkilled);
                // The hit rate is a fraction and is scaled to a whole percent. The cast
                // truncates, so 0.634 gives 63.4 and then 63.
                int intWinRate = (int) (item.getHit_rate() * 100);
                helper.setText(R.id.tvWinRate, String.format(getString(R.string.lately_win_rate), intWinRate + "%"));
                //分析擅长联赛字段
                if (!item.getGood_at().equals("0")) {
                    String[] leagues = item.getGood_at().split(",");
                    // Each bound row gets its own layout manager and adapter for its nested league
                    // list. Both branches set visibility, so a reused row never keeps the tabs of
                    // an earlier expert.
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    rvLeague.setLayoutManager(manager);
                    rvLeague.setVisibility(View.VISIBLE);
                    tvSkilled.setVisibility(View.VISIBLE);
                    List<String> lists = new ArrayList<>();
                    // Copies the split array into a list, which is what the tab adapter is built
                    // over.
                    for (int i = 0; i < leagues.length; i++) {
                        lists.add(leagues[i]);
                    }
                    BaseAdapter<String> baseAdapter = new BaseAdapter<String>(R.layout.layout_info_tab2, lists) {
                        @Override
                        protected void convertView(BaseViewHolder helper, String item) {
                            helper.setText(R.id.tvTab, item);
                        }
                    };
                    rvLeague.setAdapter(baseAdapter);
                } else {
                    rvLeague.setVisibility(View.GONE);
                    tvSkilled.setVisibility(View.GONE);
                }
                // Shows the same truncated number as the rate text above, so the two always agree.
                helper.setText(R.id.tvWinRateNumber, java.lang.Integer.toString(intWinRate));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's own data, since the presenter fills the
                // adapter directly and this fragment keeps no list.
                ExpertListBean.ExpertPredictionBean item = (ExpertListBean.ExpertPredictionBean) adapter.getData().get(position);
                ExpertInfoActivity.forward(getActivity(), item.getAlias(), item.getUser_id());
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The presenter is given to the adapter for loading and refreshing.
        adapter.openLoadAndRefresh(getPresenter(), true);
        recyclerView.setAdapter(adapter);
        // The presenter receives the adapter so it can deliver pages into it.
        getPresenter().setAdapter(adapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Requests the first page using the adapter's current page index and page size.
        getPresenter().getListData(adapter.getCurrent(), adapter.getPageSize());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_experlist;
    }

    @Override
    public void showLoading(boolean show) {
        // Loading state is shown through the base fragment's progress indicator.
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showNotData() {
        // With no data the whole list is hidden.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void release() {

    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }
}
