/*
 * Shows the current anchor's details above a two-column grid of recommended live rooms. init
 * builds the header and grid adapter, then asks the presenter once for the recommended list, which
 * arrives through showRecommendLiveList. The host fills the header through setAudienceInfo and
 * setFollowNumber. Both write to views created in init, so they must be called after init has run.
 * Tapping a room closes the host activity and opens the audience screen for that room's uid.
 */
package com.beltetix.phonelive.fragment;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.RoomInfoBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveAnchor;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveAnchorPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.live.bean.LiveBean;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.List;

public class LiveAnchorFragment extends MvpFragment<ILiveAnchor.IView, ILiveAnchorPresenter> implements ILiveAnchor.IView {

    /**
     * Created without a list; showRecommendLiveList appends to its data directly.
     */
    private BaseAdapter<RecommendLiveBean> adapter;
    private LinearLayout headView;
    /**
     * ButterKnife fills bound fields by direct assignment, so they must not be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvRoomNumber;
    private TextView tvLiveTime;
    private TextView tvAttentionNumber;
    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;

    @Override
    public ILiveAnchorPresenter createPresenter() {
        return new ILiveAnchorPresenter(this, new ApiModel(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_anchor;
    }

    @Override
    protected void init() {
        // Inflated without a parent and attached to the adapter below as its header. Its text and
        // image views are kept as fields for the public setters.
        headView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.head_live_anchor, null);
        imgAvatar = (ImageView) headView.findViewById(R.id.imgAvatar);
        tvName = (TextView) headView.findViewById(R.id.tvName);
        tvRoomNumber = (TextView) headView.findViewById(R.id.tvRoomNumber);
        tvLiveTime = (TextView) headView.findViewById(R.id.tvLiveTime);
        tvAttentionNumber = (TextView) headView.findViewById(R.id.tvAttentionNumber);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BaseAdapter<RecommendLiveBean>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                GlideImgManager.glideLoader(getContext(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());
                if (item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }
                String roomTypeName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (roomTypeName.equals("")) {
                    helper.setVisible(R.id.tvRoomType, false);
                } else {
                    helper.setVisible(R.id.tvRoomType, true);
                    helper.setText(R.id.tvRoomType, roomTypeName);
                }

                ImageView imgHot = helper.getView(R.id.imgHot);
                Glide.with(getContext()).load(R.mipmap.hot_gif_icon2).into(imgHot);
            }

        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped room is converted with LiveBean.clone2, and its uid, not its room id,
                // is what gets forwarded.
                RecommendLiveBean liveBean = (RecommendLiveBean) adapter.getData().get(position);
                LiveBean item = LiveBean.clone2(liveBean);
                // The host activity is finished first, the calling thread then waits 300 ms, and
                // only after that is the audience screen opened.
                getActivity().finish();
                SystemClock.sleep(300);
                LiveAudienceActivity.forward(getActivity(), item.getUid());
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);
        // The list is requested only here; this fragment has no refresh path.
        getPresenter().getRecommendLiveList();
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {}

    @Override
    public void showLoading(boolean show) {}

    @Override
    public void showError(String msg, String code) {}

    @Override
    public void release() {}

    public void setAudienceInfo(RoomInfoBean audienceInfoBean) {
        tvName.setText(audienceInfoBean.getUser().getNick_name());
        tvRoomNumber.setText(String.format(getString(R.string.room_id), audienceInfoBean.getUser().getId().toString()));
        // The follow count starts at "0" until setFollowNumber replaces it.
        tvAttentionNumber.setText(String.format(getString(R.string.follow_number),"0"));
        ImgLoader.displayAvatar(getContext(), audienceInfoBean.getUser().getAvatar(), imgAvatar);
        // Elapsed whole seconds between now and getStarttime, which is compared as seconds since
        // the epoch.
        int elapsedSeconds = (int) (System.currentTimeMillis() / 1000 - audienceInfoBean.getStarttime());
        // Whole units are truncated and strict comparisons pick the branch. For 7300 s, 7300 /
        // 3600 gives 2 hours. For exactly 3600 s, the minute branch gives 60 minutes. For 150 s,
        // 150 / 60 gives 2 minutes.
        if (elapsedSeconds > 3600) {
            int hour = elapsedSeconds / 3600;
            tvLiveTime.setText(String.format(WordUtil.getString(R.string.live_time), hour + "小时"));
        } else if (elapsedSeconds > 60) {
            int minute = elapsedSeconds / 60;
            tvLiveTime.setText(String.format(WordUtil.getString(R.string.live_time), minute + "分钟"));
        } else {
            // At 60 s or less, including negative values from clock skew, the label always reads
            // 1 minute.
            tvLiveTime.setText(String.format(WordUtil.getString(R.string.live_time), "1分钟"));
        }
    }

    /*改变关注数量*/
    public void setFollowNumber(String attentionNumber) {
        tvAttentionNumber.setText(String.format(getActivity().getString(R.string.follow_number), attentionNumber));
    }

    @Override
    public void showRecommendLiveList(List<RecommendLiveBean> liveList) {
        // Results are appended to existing data rather than replacing it, so each call adds to
        // what earlier calls left.
        for (RecommendLiveBean liveBean : liveList) {
            adapter.getData().add(liveBean);
        }
        // The check covers the total after appending; an empty total shows layoutNotData and skips
        // the notify.
        if (adapter.getData().size() == 0) {
            layoutNotData.setVisibility(View.VISIBLE);
        } else {
            layoutNotData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
