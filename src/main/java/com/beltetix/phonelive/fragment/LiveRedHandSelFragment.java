/*
 * Lists paged entries for one live room, each showing an expert's profile, win and hit-rate
 * figures and a title marked with a status icon. init builds the adapter, hands roomid and the
 * adapter to the presenter through setCondition, and opens load-more and refresh with the
 * presenter as source. onLazyLoadOnce then asks for the adapter's current page and page size.
 * Tapping an entry opens SchemeDetailsActivity for its article, and showNotData reveals the
 * empty-state layout that init hides.
 */
package com.beltetix.phonelive.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.custom.VerticalImageSpan;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveRedHandSel;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveRedHandSelPresenter;
import com.beltetix.common.utils.StateDrawable;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.base.MvpFragment;

public class LiveRedHandSelFragment extends MvpFragment<ILiveRedHandSel.IView, ILiveRedHandSelPresenter> implements ILiveRedHandSel.IView {


    /**
     * Filled by LiveRedHandSelFragment_ViewBinding, so these two fields must stay non-private and
     * keep their ids.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;
    private BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT> adapter;
    private String roomid;

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public ILiveRedHandSelPresenter createPresenter() {
        return new ILiveRedHandSelPresenter(this, new ApiModel(getActivity()));
    }



    public static LiveRedHandSelFragment newInstance(String roomid) {
        LiveRedHandSelFragment fragment = new LiveRedHandSelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomid", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Precondition: created through newInstance, whose key is "roomid" in lower case. Any
        // other route leaves getArguments() null here.
        roomid = getArguments().getString("roomid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT>(R.layout.item_live_redhandsel) {

            @Override
            protected void convertView(BaseViewHolder holder, LiveRedHandSelBean.LiveRedHandSelBeanDOT liveRedHandSelBeanDOT) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                holder.setText(R.id.tvName, liveRedHandSelBeanDOT.getExpert().getNickname());
                holder.setText(R.id.tvIntroduce, liveRedHandSelBeanDOT.getExpert().getSlogan());
                holder.setText(R.id.tvWin, liveRedHandSelBeanDOT.getExpert().getBest_win());
                // The hit rate is scaled by 100 and cast to int, which truncates: 0.756 becomes
                // 75, and the text reads " 75% " followed by the hit_rate string.
                holder.setText(R.id.tvHitRate, " "+((int)(liveRedHandSelBeanDOT.getExpert().getHit_rate()*100.0))+"% "+mContext.getString(R.string.hit_rate));
                Drawable stateDrawable = new StateDrawable(mContext, liveRedHandSelBeanDOT.getRate_status());
                // The leading "-" is only a placeholder: the span below draws the status icon in
                // place of that one character, and the title follows it.
                SpannableString spannableString = new SpannableString("-" + liveRedHandSelBeanDOT.getTitle());
                // Starting the bounds at y 4 moves the icon's top down and shortens it by 4 from
                // its intrinsic height, so an icon 40 tall is drawn 36 tall.
                stateDrawable.setBounds(0, 4, stateDrawable.getIntrinsicWidth(), stateDrawable.getIntrinsicHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(stateDrawable);
                spannableString.setSpan(imageSpan, 0, "-".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
                holder.setText(R.id.tvPublishTime, liveRedHandSelBeanDOT.getPublish_time());
                ImgLoader.displayAvatar(getActivity(), liveRedHandSelBeanDOT.getExpert().getAvatar(), (ImageView) holder.getView(R.id.imgAvatar));
            }
        };
        recyclerView.setAdapter(adapter);
        // Hands roomid and this adapter to the presenter before paging is opened on the adapter.
        getPresenter().setCondition(roomid, adapter);
        adapter.openLoadAndRefresh(getPresenter(), true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids are objects turned into strings with toString() for the activity, so a
                // null article_id or user_id would throw here.
                LiveRedHandSelBean.LiveRedHandSelBeanDOT redHandSelBeanDOT = (LiveRedHandSelBean.LiveRedHandSelBeanDOT) adapter.getData().get(position);
                SchemeDetailsActivity.forward(getActivity(), redHandSelBeanDOT.getArticle_id().toString(),redHandSelBeanDOT.getAlias(), redHandSelBeanDOT.getUser_id().toString());
            }
        });
        layoutNotData.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_redhandsel;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Requests a page using the adapter's own paging state, so the presenter and the adapter
        // agree on page number and size.
        getPresenter().getListData(adapter.getCurrent(), adapter.getPageSize());
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void showNotData() {
        layoutNotData.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {

    }
}
