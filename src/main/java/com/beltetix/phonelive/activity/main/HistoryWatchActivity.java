/*
 * Shows a list of previously watched rooms above a two-column grid of recommended live rooms, and
 * lets the user clear the history. init inflates a header view that holds the history list and its
 * empty-state layout, and adds it as the header of the recommendation grid, so both sections
 * scroll in one RecyclerView. It then asks the presenter for both lists. The presenter answers
 * through showHistoryWatch, showRecommendLiveList and showDeleteHistory, which refill the adapters
 * or toggle the empty state and the delete icon. Tapping an item in either section opens
 * LiveAudienceActivity.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.HistoryWatchBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IHistoryWatch;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IHistoryWatchPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史观看
 */
public class HistoryWatchActivity extends MvpActivity<IHistoryWatch.IView, IHistoryWatchPresenter>
        implements IHistoryWatch.IView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutHeadBg)
    ConstraintLayout layoutHeadBg;

    private BaseAdapter<HistoryWatchBean.ListDTO> historyAdapter;/*历史直播*/
    private BaseAdapter<RecommendLiveBean> reCommendAdapter;/*推荐直播*/
    /**
     * Backing data passed to historyAdapter; showHistoryWatch and showDeleteHistory change this
     * list in place and then notify the adapter.
     */
    private List<HistoryWatchBean.ListDTO> list = new ArrayList<>();
    private RecyclerView rvHistory;
    private View layoutNotData;/*没有数据的展示*/
    private View headView;
    /**
     * Lives inside headView; hidden when no recommendations arrive.
     */
    TextView tvTip;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_historywatch;
    }

    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void init() {
        // Inflated without a parent, so its root layout parameters are not applied; it is attached
        // as the recommendation grid's header near the end of init.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_livecheck, null);
        tvTitle.setText(getString(R.string.history));
        layoutNotData = headView.findViewById(R.id.layoutNotData);
        tvTip = headView.findViewById(R.id.tvTip);
        // The empty state stays hidden until a response shows there is no history.
        layoutNotData.setVisibility(View.GONE);
        rvHistory = headView.findViewById(R.id.rvAnchor);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));//滚动方向也可设置
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        imgBack.setImageResource(R.mipmap.icon_back);
        layoutHeadBg.setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        (historyAdapter = new BaseAdapter<HistoryWatchBean.ListDTO>(R.layout.item_history_watch, list) {
            @Override
            protected void convertView(BaseViewHolder helper, HistoryWatchBean.ListDTO item) {
                ImgLoader.displayAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgAvatar));
                helper.setText(R.id.tv_name, item.getNicename());
                // The room id is formatted into the room_number string, for example room 1024
                // fills the placeholder with "1024".
                helper.setText(R.id.tvRoomId, String.format(mContext.getString(R.string.room_number),
                        Integer.toString(item.getRoom_id())));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item at the clicked position from the adapter's data and passes its
                // room id as text.
                HistoryWatchBean.ListDTO listDTO = historyAdapter.getData().get(position);
                LiveAudienceActivity.forward(HistoryWatchActivity.this, listDTO.getRoom_id().toString());
            }
        });
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.delete);
        // Gap between history rows: the y20 dimension in pixels, cut to a whole number by the
        // cast.
        int spacing = (int) getResources().getDimension(R.dimen.y20);
        rvHistory.addItemDecoration(new SpaceItemDecoration(spacing));
        rvHistory.setAdapter(historyAdapter);

        /**--------------下边为推荐栏目----------------*/
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        (reCommendAdapter = new BaseAdapter<RecommendLiveBean>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                GlideImgManager.glideLoader(HistoryWatchActivity.this.getContext(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());
                // An empty league name hides its label instead of showing a blank one.
                if (item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }
                // An empty name from RoomTypeUtils hides the room type label in the same way.
                String typeName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (typeName.equals("")) {
                    helper.setVisible(R.id.tvRoomType, false);
                } else {
                    helper.setVisible(R.id.tvRoomType, true);
                    helper.setText(R.id.tvRoomType, typeName);
                }
                Glide.with(HistoryWatchActivity.this.getContext()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendLiveBean recommendLiveBean = reCommendAdapter.getData().get(position);
                // Recommendations open by user id and category id, while history items open by
                // room id.
                LiveAudienceActivity.forward(HistoryWatchActivity.this, recommendLiveBean.getUid(),
                recommendLiveBean.getClass_id().toString());
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(reCommendAdapter);
        // The header holding the history list sits above the grid items, so the whole screen
        // scrolls as one list.
        reCommendAdapter.addHeaderView(headView);
        // Each result comes back through its own show method, which changes only its own section.
        getPresenter().getHistoryWatch();/*获取历史观看列表*/
        getPresenter().getRecommendLiveList();
    }

    @Override
    public IHistoryWatchPresenter createPresenter() {
        return new IHistoryWatchPresenter(this, new ApiModel(this));
    }

    @OnClick({R.id.imgRight, R.id.imgBack})
    public void onClick(View view) {
        int id = view.getId();
        // The delete icon asks the presenter to clear the whole history; the rows are emptied only
        // when showDeleteHistory is called back.
        if (id == R.id.imgRight) {
            getPresenter().deleteHistory();/*删除历史观看*/
        } else if (id == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public void showHistoryWatch(HistoryWatchBean bean) {
        // A null response is handled like an empty history: the empty state is shown and the
        // delete icon is hidden.
        if (bean == null) {
            layoutNotData.setVisibility(View.VISIBLE);
            imgRight.setVisibility(View.GONE);
            return;
        }
        // A non-empty list replaces every current row instead of appending to them.
        if (bean.getList() != null && bean.getList().size() > 0) {
            list.clear();
            list.addAll(bean.getList());
            historyAdapter.notifyDataSetChanged();
        } else {
            imgRight.setVisibility(View.GONE);
            layoutNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecommendLiveList(List<RecommendLiveBean> list) {
        // With no recommendations, only the tip label in the header is hidden; grid items already
        // shown stay.
        if (list == null || list.size() == 0) {
            tvTip.setVisibility(View.GONE);
        } else {
            // Changes the contents through getData, so the adapter's own list is updated before it
            // is notified.
            reCommendAdapter.getData().clear();
            reCommendAdapter.getData().addAll(list);
            reCommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeleteHistory() {
        // Empties the rows and shows the same empty state as the no-data branch of
        // showHistoryWatch.
        list.clear();
        historyAdapter.notifyDataSetChanged();
        layoutNotData.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the presenter and the adapters.
        return this;
    }

}
