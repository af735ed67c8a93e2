/*
 * Lists activities in a RecyclerView. init sets up the list, whose rows each show an
 * ActivityBean's banner image, and asks the presenter for the data. The presenter's result
 * replaces the adapter data in showEventList. Tapping a row opens that item's redirect URL in
 * WebViewActivity, and the back button finishes the screen.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.ActivityBean;
import com.beltetix.common.mvp.contract.IEvent;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IEventPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.List;

public class EventActivity extends MvpActivity<IEvent.IView, IEventPresenter> implements IEvent.IView{

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseAdapter<ActivityBean> adapter;


    /**
     * Replaces rather than appends, so repeated loads don't duplicate rows; an empty list clears
     * the screen.
     */
    @Override
    public void showEventList(List<ActivityBean> list) {
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isOpen) {
        loadingProgress(isOpen);
    }

    @Override
    public void init() {
        titleView.setText(getString(R.string.latest_activity));

        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Each row shows only the banner, loaded into R.id.imgBg; no text from the bean is bound.
        adapter = new BaseAdapter<ActivityBean>(R.layout.item_activity) {
            @Override
            protected void convertView(BaseViewHolder helper, ActivityBean item) {
                ImageView imgBg = helper.getView(R.id.imgBg);
                GlideImgManager.glideLoader(EventActivity.this.getContext(), item.getBanner_oss_path(), imgBg, 11);
            }
        };
        recyclerView.setAdapter(adapter);
        // Requested after setAdapter, so the adapter exists by the time showEventList runs.
        getPresenter().getEventList();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list showEventList
                // fills.
                ActivityBean bean= (ActivityBean) adapter.getData().get(position);
                WebViewActivity.forward(getContext(),bean.getRedirect_url(),false);
            }
        });
    }

    @Override
    public IEventPresenter createPresenter() {
        return new IEventPresenter(this,new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_event;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissionString) {

    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
