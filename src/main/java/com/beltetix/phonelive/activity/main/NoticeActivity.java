/*
 * Shows a vertical list of platform notices. init sets up the list and the back button, then asks
 * the presenter to load notices. The presenter answers through showNoticeList, which fills the
 * adapter; each row shows a title, HTML-rendered content and a date.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.mvp.contract.INotice;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.INoticePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.List;

/**
 * 平台公告
 */

public class NoticeActivity extends MvpActivity<INotice.IView, INoticePresenter> implements INotice.IView {

    private RecyclerView recyclerView;
    private ImageView imgBack;
    private TextView titleView;

    private BaseAdapter<NoticeBean> adapter;

    @Override
    public INoticePresenter createPresenter() {
        // The presenter gets this activity as its view and an ApiModel built over the same
        // activity.
        return new INoticePresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = findViewById(R.id.recyclerView);
        imgBack= findViewById(R.id.btn_back);
        titleView=findViewById(R.id.titleView);
        recyclerView.setLayoutManager(manager);

        titleView.setText(getString(R.string.notice));
        // Each row binds title and date as plain text, but parses the content with Html.fromHtml
        // so that tags in a notice body render as styled text rather than raw markup.
        adapter = new BaseAdapter<NoticeBean>(R.layout.item_notice) {
            @Override
            protected void convertView(BaseViewHolder holder, NoticeBean bean) {
                holder.setText(R.id.tvTitle,bean.getTitle());
                TextView textView = holder.getView(R.id.tvMessage);
                textView.setText(Html.fromHtml(bean.getContent()));
                holder.setText(R.id.tvTime,bean.getDate());
            }
        };
        recyclerView.setAdapter(adapter);
        // The load is requested only after setAdapter, so the callback always fills an adapter
        // that is already attached.
        getPresenter().getNoticeList();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showNoticeList(List<NoticeBean> list) {
        // A null or empty result hides the list instead of clearing it. Otherwise the old rows are
        // replaced wholly, so 3 old rows followed by a 5-item result leaves exactly 5.
        if(null == list || list.size() ==0){
            recyclerView.setVisibility(View.GONE);
        }else {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // Forwards the presenter's loading flag to the base activity's progress indicator.
        loadingProgress(loading);
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void release() {

    }

    @Override
    public void showError(String msg, String code) {

    }
}
