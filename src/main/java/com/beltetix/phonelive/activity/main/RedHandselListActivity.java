/*
 * Lists expert items for one class id, with paging. forward passes the class id and title in the
 * intent; init reads them, builds the row adapter, hands the class id and adapter to the presenter
 * and requests the first page. Further pages and refreshes go through openLoadAndRefresh with the
 * presenter. Tapping a row opens SchemeDetailsActivity for that item. The empty-state layout
 * starts hidden, and showNotData is the only place that reveals it.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.custom.VerticalImageSpan;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveRedHandSel;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveRedHandSelPresenter;
import com.beltetix.common.utils.StateDrawable;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

public class RedHandselListActivity extends MvpActivity<ILiveRedHandSel.IView, ILiveRedHandSelPresenter> implements ILiveRedHandSel.IView {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;

    private String classId;
    private String title;

    private BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT> adapter;

    /**
     * @param classId  查询条件
     * @param title    标题
     * @param activity context
     */
    public static void forward(Context activity, String classId, String title) {
        // The intent is built on the application context but started from the caller's context;
        // its extra keys must match the ones init reads back.
        Intent intent = new Intent(CommonAppContext.sInstance, RedHandselListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void init() {

        // getStringExtra returns null when the activity is started without these extras, and the
        // title view then shows nothing.
        classId = getIntent().getStringExtra("classId");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT>(R.layout.item_live_redhandsel) {
            @Override
            protected void convertView(BaseViewHolder helper, LiveRedHandSelBean.LiveRedHandSelBeanDOT item) {
                TextView tvTitle = helper.getView(R.id.tvTitle);
                helper.setText(R.id.tvName, item.getExpert().getNickname());
                helper.setText(R.id.tvIntroduce, item.getExpert().getSlogan());
                helper.setText(R.id.tvWin, item.getExpert().getBest_win());
                // The hit rate is scaled by 100 and truncated, not rounded: 0.756 gives 75.6, then
                // 75, shown as " 75% " followed by the hit_rate text.
                helper.setText(R.id.tvHitRate, " " + (int) (item.getExpert().getHit_rate() * 100) + "% " + mContext.getString(R.string.hit_rate));


                StateDrawable stateDrawable = new StateDrawable(mContext, item.getRate_status());
                // The leading "-" only reserves a slot. The image span set below covers index 0 to
                // 1 and draws the state icon in its place, so the title text begins right after
                // the icon.
                SpannableString spanString = new SpannableString("-" + item.getTitle());
                //0表示ImageSpan的前一个字符位置，1表示ImageSpan的后一个字符位置 并且这个位置是包头不包尾滴~~~~
                stateDrawable.setBounds(0, 4, stateDrawable.getIntrinsicWidth(), stateDrawable.getIntrinsicHeight());
                spanString.setSpan(new VerticalImageSpan(stateDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvTitle.setText(spanString);
                helper.setText(R.id.tvPublishTime, item.getPublish_time());
                ImgLoader.displayAvatar(RedHandselListActivity.this.getContext(), item.getExpert().getAvatar(), (ImageView) helper.getView(R.id.imgAvatar));
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position, so it
                // matches the row shown. Its ids are passed on as strings.
                LiveRedHandSelBean.LiveRedHandSelBeanDOT item = (LiveRedHandSelBean.LiveRedHandSelBeanDOT) adapter.getData().get(position);
                SchemeDetailsActivity.forward(getContext(), item.getArticle_id().toString(), item.getAlias(), item.getUser_id().toString());
            }
        });
        recyclerView.setAdapter(adapter);
        // The presenter receives the class id and adapter before the first page request is made
        // through it.
        getPresenter().setCondition(classId, adapter);
        adapter.openLoadAndRefresh(getPresenter(), true);
        getPresenter().getListData(adapter.getCurrent(), adapter.getPageSize());
        // Hidden at start. Only showNotData makes it visible again, and nothing in this class
        // hides it after that.
        layoutNotData.setVisibility(View.GONE);

    }

    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @OnClick({R.id.imgBack})
    public void onClick() {
        finish();
    }

    @Override
    public ILiveRedHandSelPresenter createPresenter() {
        return new ILiveRedHandSelPresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_redhandse_list;
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public void showNotData() {
        layoutNotData.setVisibility(View.VISIBLE);
    }

}
