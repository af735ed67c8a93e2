/*
 * Builds one channel's home tab as a single two-column grid with three parts: a header with a
 * horizontal strip of the day's matches and a room-type tab, a body of recommended live rooms, and
 * a footer of expert articles. init wires the views and adapters, then asks the presenter for the
 * day's matches and the room list. The presenter's callbacks refill the backing lists and switch
 * the empty-state layouts. Each room-list response also requests the expert articles, and that
 * result or its failure shows or hides the footer. classId is fixed from the arguments, roomType
 * changes with tab clicks, and a LIVE_CLOSE bus event removes the matching room from the grid.
 */
package com.beltetix.phonelive.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.TodayCompetitionBean;
import com.beltetix.common.custom.VerticalImageSpan;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveHot;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveHotPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.common.utils.StateDrawable;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.views.ContestScreenTab;
import com.beltetix.live.utils.IntenetUtil;
import com.beltetix.main.views.HorizontalItemDecoration;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for ILiveHotPresenter, which createPresenter builds with this fragment and an
 * ApiModel on the current context.
 */
public class HomeLiveFragment extends MvpFragment<ILiveHot.IView, ILiveHotPresenter> implements ILiveHot.IView {


    /**
     * Inflated in init without a parent and attached as the grid adapter's header, so the match
     * strip and tab scroll together with the rooms.
     */
    private LinearLayout headView;
    private RelativeLayout layoutHeadBg;
    /**
     * Attached as the grid adapter's footer; showNotRedHandSel and showLiveRedHandSelList switch
     * its visibility.
     */
    private LinearLayout footerView;
    private RecyclerView rvLive;
    private RecyclerView rvLiveIng;
    private RecyclerView rvRedHandSel;
    private BaseAdapter<TodayCompetitionBean> todayAdapter;
    /**
     * Backing list handed to todayAdapter when it is built; showTodayCompetition clears and
     * refills this same list before notifying.
     */
    private List<TodayCompetitionBean> liveIngList = new ArrayList<>();
    private BaseAdapter<RecommendLiveBean> adapter;
    private BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT> redHandSelAdapter;
    private String classId; // 频道ID
    /**
     * Backing list handed to the room adapter; showHomeLiveList clears and refills it in place.
     */
    private List<RecommendLiveBean> livelist = new ArrayList<>();
    private LinearLayout layoutNotLive;
    private ContestScreenTab tabLayout;
    /**
     * Filter sent with every room-list request. It is "0" for channel "0" and otherwise the tab's
     * current selection, updated on each tab click.
     */
    private String roomType = "";
    /**
     * Starts true; showError sets it false and nothing sets it back, so after the first error
     * showLoading no longer drives the progress indicator.
     */
    private boolean isShowLoading = true;
    private View layoutBg;
    private TextView tvLiveTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live;
    }

    @Override
    public ILiveHotPresenter createPresenter() {
        return new ILiveHotPresenter(this, new ApiModel(getContext()));
    }

    /**
     * Stores classId under "class_id", the key init reads back. init calls equals on it, so the
     * fragment needs a non-null value set through these arguments.
     */
    public static HomeLiveFragment getInstance(String classId) {
        HomeLiveFragment fragment = new HomeLiveFragment();
        Bundle args = new Bundle();
        args.putString("class_id", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Checks the default bus first, so running init again does not register this subscriber a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventUtils.register(this);
        }
        headView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_home_live_head, null);
        // refreshLayout is an inherited field; the show callbacks end its refresh.
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        rvLiveIng = (RecyclerView) headView.findViewById(R.id.rvLiveIng);
        rvLive = (RecyclerView) getView().findViewById(R.id.recyclerView);
        layoutHeadBg = headView.findViewById(R.id.layoutHeadBg);
        tvLiveTitle = headView.findViewById(R.id.tvLiveTitle);
        tabLayout = headView.findViewById(R.id.contestScreenTab);
        layoutNotLive = headView.findViewById(R.id.layoutNotLive);
        layoutBg = getView().findViewById(R.id.layoutBg);
        classId = getArguments().getString("class_id");
        // Channel "0" keeps the title and hides the type tab with a fixed type of "0". Other
        // channels hide the title and reload only the room list, with the new type, on each tab
        // click.
        if (classId.equals("0")) {
            tabLayout.setVisibility(View.GONE);
            roomType = "0";
        } else {
            tvLiveTitle.setVisibility(View.GONE);
            roomType = tabLayout.getSelectType();
            tabLayout.addOnContestScreenTabClick(new ContestScreenTab.OnContestScreenTabClick() {
                @Override
                public void OnTabClick() {
                    roomType = tabLayout.getSelectType();
                    getPresenter().getHomeLiveList(classId, roomType);
                }
            });
        }
        //添加进行中列表
        rvLiveIng.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Each row is one match. Its logos, names, scores and league are set on every bind, and
        // the live or start-time state is switched on both branches.
        todayAdapter = new BaseAdapter<TodayCompetitionBean>(R.layout.item_today_live_ing, liveIngList) {
            @Override
            protected void convertView(BaseViewHolder helper, TodayCompetitionBean item) {
                ImageView imgLiveState = helper.getView(R.id.imgLiveState);
                TextView tvState = helper.getView(R.id.tvState);
                TextView tvDate = helper.getView(R.id.tvDate);
                // A getIslive of 1 shows the animated live badge and state label. Any other value
                // shows the start time instead.
                if (item.getIslive() == 1) {
                    imgLiveState.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.mipmap.hot_gif_icon).into(imgLiveState);
                } else {
                    tvDate.setText(item.getShow_start_time());
                    tvDate.setVisibility(View.VISIBLE);
                    imgLiveState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                }
                GlideImgManager.glideLoader(getActivity(), item.getHome_logo(), (ImageView) helper.getView(R.id.iv_home_logo), 0);
                GlideImgManager.glideLoader(getActivity(), item.getAway_logo(), (ImageView) helper.getView(R.id.iv_away_logo), 0);
                helper.setText(R.id.tv_leagues_name, item.getLeagues_name());
                helper.setText(R.id.tv_home_name, item.getHome_name());
                helper.setText(R.id.tv_home_score, item.getHome_score());
                helper.setText(R.id.tv_away_name, item.getAway_name());
                helper.setText(R.id.tv_away_score, item.getAway_score());
                RecyclerView rvNumber = helper.getView(R.id.rv_number);
                LinearLayout llNoLive = helper.getView(R.id.ll_no_live);
                // Matches with users show them in a nested horizontal list. Without users, the row
                // shows the watch count formatted into the watch_number string.
                if (item.getUser().size() > 0) {
                    rvNumber.setVisibility(View.VISIBLE);
                    llNoLive.setVisibility(View.GONE);
                    rvNumber.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    // Spacing of 5 is handed to HorizontalItemDecoration as is.
                    // A recycled row keeps the decoration it got on its first bind.
                    if (rvNumber.getItemDecorationCount() == 0) {
                        rvNumber.addItemDecoration(new HorizontalItemDecoration(5, getContext()));
                    }
                    List<TodayCompetitionBean.LiveUser> liveUserList = new ArrayList<>();
                    // The nested list holds at most three users. With 5 users, indexes 0 to 2 are
                    // copied; with 3 or fewer, all are copied.
                    if (item.getUser().size() > 3) {
                        for (int i = 0; i < item.getUser().size(); i++) {
                            if (i < 3) {
                                liveUserList.add(item.getUser().get(i));
                            }
                        }
                    } else {
                        liveUserList.addAll(item.getUser());
                    }
                    // A new nested adapter is set on each bind, so a recycled row shows the
                    // trimmed users of its current item.
                    rvNumber.setAdapter(new BaseAdapter<TodayCompetitionBean.LiveUser>(R.layout.item_live_layout, liveUserList) {
                        @Override
                        protected void convertView(BaseViewHolder helper, TodayCompetitionBean.LiveUser item) {

                        }
                    });
                } else {
                    rvNumber.setVisibility(View.GONE);
                    llNoLive.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvPeopleNumber, String.format(mContext.getString(R.string.watch_number), Integer.toString(item.getWl_count())));
                }
            }
        };
        rvLiveIng.setAdapter(todayAdapter);
        todayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TodayCompetitionBean competition = todayAdapter.getData().get(position);
                // Taps on matches whose getIslive is 0 are ignored. Any other value opens the
                // audience screen with the match id.
                if (competition.getIslive() == 0) {
                    return;
                }
                LiveAudienceActivity.forward(getActivity(), competition.getId().toString());
            }
        });
        rvLive.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new BaseAdapter<RecommendLiveBean>(R.layout.item_home_live_tab, livelist) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                LinearLayout linearLayout = helper.getView(R.id.itemLayout);
                // The header takes adapter position 0, so position minus 1 is the data index.
                // Index 0 (position 1) is even and gets the wide x40 padding on the left. Index 1
                // (position 2) gets it on the right, giving both columns wide outer edges.
                if ((helper.getAdapterPosition() - 1) % 2 == 0) {
                    linearLayout.setPadding((int) getResources().getDimension(R.dimen.x40), 0, (int) getResources().getDimension(R.dimen.x12), (int) getResources().getDimension(R.dimen.x40));
                } else {
                    linearLayout.setPadding((int) getResources().getDimension(R.dimen.x12), 0, (int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x40));
                }
                GlideImgManager.glideLoader(getActivity(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());
                // Visibility is set on both branches because a recycled row would otherwise keep
                // the label state of its previous item.
                if (item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }
                // An empty name from RoomTypeUtils hides the room-type label, and any other name
                // is shown.
                String roomTypeName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (roomTypeName.equals("")) {
                    helper.setVisible(R.id.tvRoomType, false);
                } else {
                    helper.setVisible(R.id.tvRoomType, true);
                    helper.setText(R.id.tvRoomType, roomTypeName);
                }
                ImageView imgHot = helper.getView(R.id.imgHot);
                Glide.with(getActivity()).load(R.mipmap.hot_gif_icon2).into(imgHot);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A network state of 0 is handled as offline: the network_error toast is shown and
                // no room opens.
                if (IntenetUtil.getNetworkState(getActivity()) == 0) {
                    ToastUtil.show(getString(R.string.network_error));
                    return;
                }
                RecommendLiveBean liveBean = (RecommendLiveBean) adapter.getData().get(position);
                LiveAudienceActivity.forward(getContext(), liveBean.getRoom_id().toString());
            }
        });
        rvLive.setAdapter(adapter);
        // The header is added after the adapter is set and occupies adapter position 0, which the
        // padding rule and the LIVE_CLOSE removal both account for.
        adapter.addHeaderView(headView);
        footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.footerview_red_handsel, null);
        rvRedHandSel = (RecyclerView) footerView.findViewById(R.id.rvRedHandSel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRedHandSel.setLayoutManager(linearLayoutManager);
        // Built with no initial list; showLiveRedHandSelList fills its data later.
        redHandSelAdapter = new BaseAdapter<LiveRedHandSelBean.LiveRedHandSelBeanDOT>(R.layout.item_live_redhandsel) {
            @Override
            protected void convertView(BaseViewHolder helper, LiveRedHandSelBean.LiveRedHandSelBeanDOT item) {
                TextView textView = helper.getView(R.id.tvTitle);
                helper.setText(R.id.tvName, item.getExpert().getNickname());
                helper.setText(R.id.tvIntroduce, item.getExpert().getSlogan());
                helper.setText(R.id.tvWin, item.getExpert().getBest_win());
                // The rate is scaled and truncated by the int cast, so 0.756 becomes 75 and reads
                // " 75% " followed by the hit_rate string.
                String hitRate = " " + (int) (item.getExpert().getHit_rate() * 100) + "% " + mContext.getString(R.string.hit_rate);
                helper.setText(R.id.tvHitRate, hitRate);
                Drawable drawable = new StateDrawable(mContext, item.getRate_status());
                // The leading "-" is only a placeholder character; the span over index 0 to 1
                // draws the state drawable in its place before the title.
                SpannableString spanTxt = new SpannableString("-" + item.getTitle());
                // The bounds start 4 pixels down, so the drawable is drawn 4 pixels shorter than
                // its intrinsic height.
                drawable.setBounds(0, 4, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spanTxt.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanTxt);
                helper.setText(R.id.tvPublishTime, item.getPublish_time());
                ImgLoader.displayAvatar(getActivity(), item.getExpert().getAvatar(), (ImageView) helper.getView(R.id.imgAvatar));
            }
        };
        adapter.addFooterView(footerView);
        rvRedHandSel.setAdapter(redHandSelAdapter);
        redHandSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRedHandSelBean.LiveRedHandSelBeanDOT item = (LiveRedHandSelBean.LiveRedHandSelBeanDOT) adapter.getData().get(position);
                SchemeDetailsActivity.forward(getActivity(), item.getArticle_id().toString(), item.getAlias(), item.getUser_id().toString());
            }
        });
        // Requests the same matches and room list as onLazyLoadOnce, using the roomType chosen
        // above.
        loadOnceHttpData(new BaseFragment.OnceHttpListener() {
            @Override
            public void onGotoHttp() {
                getPresenter().getTodayCompetition(classId);
                getPresenter().getHomeLiveList(classId, roomType);
            }
        }, 2);
    }

    // 直播关闭时从列表中移除对应房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage message) {
        // Rooms are matched by the string form of the room id against the message payload.
        if ("LIVE_CLOSE".equals(message.getType())) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                RecommendLiveBean liveBean = adapter.getData().get(i);
                if (liveBean.getRoom_id().toString().equals(message.getMsg().toString())) {
                    adapter.getData().remove(i);
                    // The index is shifted by 1 because the header sits at adapter position 0 and
                    // the room at data index i is drawn at i + 1.
                    adapter.notifyItemRemoved(i + 1);
                }
            }
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Reloads both lists with the current classId and roomType.
        getPresenter().getTodayCompetition(classId);
        getPresenter().getHomeLiveList(classId, roomType);
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    public void showLoading(boolean show) {
        // The presenter's loading calls reach the indicator only until the first showError.
        if (isShowLoading) {
            loadingProgress(show);
        }
    }

    @Override
    public void showError(String msg, String code) {
        isShowLoading = false;
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {}

    @Override
    public void showTodayCompetition(List<TodayCompetitionBean> list) {
        // Ends the pull-to-refresh animation after a 300 ms delay, for both empty and filled
        // results.
        refreshLayout.finishRefresh(300);
        // Null or empty results show the page background and hide the header background; the match
        // list is not refilled in that case.
        if (list == null || list.size() == 0) {
            layoutBg.setVisibility(View.VISIBLE);
            layoutHeadBg.setVisibility(View.GONE);
        } else {
            layoutHeadBg.setVisibility(View.VISIBLE);
            layoutBg.setVisibility(View.GONE);
            liveIngList.clear();
            liveIngList.addAll(list);
            todayAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadError() {
        layoutBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomeLiveList(HomeLiveBean homeLiveBean) {
        refreshLayout.finishRefresh(300);
        //获取到赛事列表，获取红人赛事
        getPresenter().getLiveRedHandSelList(classId, redHandSelAdapter.getCurrent(), 3);
        // An empty or null response shows the no-live hint in the header and empties the grid
        // body.
        if (homeLiveBean == null || homeLiveBean.getList() == null || homeLiveBean.getList().size() == 0) {
            layoutNotLive.setVisibility(View.VISIBLE);
            livelist.clear();
            adapter.notifyDataSetChanged();
        } else {
            layoutNotLive.setVisibility(View.GONE);
            // Hiding layoutBg here overrides an empty match result. Whichever of the two callbacks
            // runs last decides whether that background is visible.
            layoutBg.setVisibility(View.GONE);
            livelist.clear();
            livelist.addAll(homeLiveBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotRedHandSel() {
        // This hides the whole footer. The success path below shows it again.
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void showLiveRedHandSelList(LiveRedHandSelBean redHandSelBean) {
        // The adapter's own data list is replaced in place before the footer is shown again.
        redHandSelAdapter.getData().clear();
        redHandSelAdapter.getData().addAll(redHandSelBean.getList());
        redHandSelAdapter.notifyDataSetChanged();
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {

    }
}
