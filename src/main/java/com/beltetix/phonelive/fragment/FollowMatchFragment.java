/*
 * Lists matches in two grids, one for live items and one for items not live, each with a count tip
 * above it and a shared empty-state layout. Data comes from `FollowPresenter.getFollowMatchList`,
 * which answers through `showFollowMatchList`; that method appends to the adapters, so every
 * reload path except the first lazy load clears both adapters first. Reloads come from the
 * pull-to-refresh listener and from an EventBus message of type `FOLLOW_MATCH`. `init` registers
 * with EventBus and `release` unregisters.
 */
package com.beltetix.phonelive.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.mvp.contract.IFollow;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.FollowPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowMatchFragment extends MvpFragment<IFollow.IView, FollowPresenter> implements IFollow.IView {


    @BindView(R.id.tvMatchLiveTip)
    TextView tvMatchLiveTip;
    @BindView(R.id.rvLiveIng)
    RecyclerView rvLiveIng;
    @BindView(R.id.tvMatchNotLiveTip)
    TextView tvMatchNotLiveTip;
    @BindView(R.id.rvNotLive)
    RecyclerView rvNotLive;
    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;
    /**
     * The refresh listener set up in `init` reads both adapters, so it relies on running only
     * after `init` has assigned them.
     */
    private BaseAdapter<FollowsAnchorBean.LiveDTO> liveAdapter;
    private BaseAdapter<FollowMatchBean.OffliveDTO> offLiveAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_competition;
    }


    @Override
    protected void init() {
        // Pairs with the unregister call in `release`; without it `onGetEventMessage` would never
        // receive the reload message.
        EventUtils.register(this);
        // `refreshLayout` is not declared in this class; it must be set here before the first
        // result arrives, because `showFollowMatchList` calls `finishRefresh` on it.
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // Two columns per row, with vertical scrolling turned off so the grid itself never
        // scrolls.
        GridLayoutManager liveLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // On refresh both lists are emptied before the request, because `showFollowMatchList` only
        // appends; skipping the clear would show every item twice.
        loadOnceHttpData(new BaseFragment.OnceHttpListener() {
            @Override
            public void onGotoHttp() {
                liveAdapter.getData().clear();
                liveAdapter.notifyDataSetChanged();
                offLiveAdapter.getData().clear();
                offLiveAdapter.notifyDataSetChanged();
                getPresenter().getFollowMatchList();
            }
        }, 1);
        rvLiveIng.setLayoutManager(liveLayoutManager);
        liveAdapter = new BaseAdapter<FollowsAnchorBean.LiveDTO>(R.layout.item_live_tab) {

            @Override
            protected void convertView(BaseViewHolder helper, FollowsAnchorBean.LiveDTO item) {
                GlideImgManager.glideLoader(getActivity(), item.getThumb(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getLeague_name());
                helper.setText(R.id.tv_user_nicename, item.getNicename());
                helper.setText(R.id.tv_hot_val, item.getHot_val());
                helper.setText(R.id.tv_title, item.getTitle());
                // `tvLeague` above is set unconditionally, while this second league label is
                // hidden, not left blank, when the league name is null or empty.
                if (!TextUtils.isEmpty(item.getLeague_name())) {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeague_name());
                } else {
                    helper.setVisible(R.id.tv_league_name, false);
                }
                Glide.with(getActivity()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));
            }
        };
        rvLiveIng.setAdapter(liveAdapter);

        // Same non-scrolling two-column grid as the live list, for the matches that are not live.
        GridLayoutManager offLiveLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvNotLive.setLayoutManager(offLiveLayoutManager);
        offLiveAdapter = new BaseAdapter<FollowMatchBean.OffliveDTO>(R.layout.item_follow_match) {
            @Override
            protected void convertView(BaseViewHolder helper, FollowMatchBean.OffliveDTO item) {
                TextView tvDate = helper.getView(R.id.tvDate);
                tvDate.setText(item.getStart_time());
                GlideImgManager.glideLoader(getActivity(), item.getHome_logo(), (ImageView) helper.getView(R.id.iv_home_logo), 0);
                GlideImgManager.glideLoader(getActivity(), item.getAway_logo(), (ImageView) helper.getView(R.id.iv_away_logo), 0);
                helper.setText(R.id.tv_leagues_name, item.getLeague_name());
                helper.setText(R.id.tv_home_name, item.getHome_name());
                helper.setText(R.id.tv_away_name, item.getAway_name());
                // The `watch_number` resource is the format pattern and the follower count its
                // argument.
                helper.setText(R.id.tvPeopleNumber, String.format(mContext.getString(R.string.watch_number), item.getFollow_user()));
            }
        };
        rvNotLive.setAdapter(offLiveAdapter);
    }


    /**
     * The first load does not clear the adapters, relying on them still being empty at that point.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getPresenter().getFollowMatchList();
    }

    /**
     * Required by `IFollow.IView`; this page shows only match lists, so this callback and the
     * follow-state callback do nothing.
     */
    @Override
    public void showFollowsAnchor(FollowsAnchorBean bean) {

    }

    @Override
    public void showFollowMatchList(FollowMatchBean bean) {
        // Ends the pull-to-refresh animation after 400 ms. Beyond that, a null bean changes
        // nothing on screen.
        refreshLayout.finishRefresh(400);
        if (bean != null) {

            // A section is hidden when its list is null or empty. Otherwise its tip shows the
            // count, e.g. 3 live items put "3" into `match_live_number`. Hiding does not clear the
            // adapter; the refresh and event paths do that before requesting.
            if (bean.getLive() == null || bean.getLive().size() == 0) {
                rvLiveIng.setVisibility(View.GONE);
                tvMatchLiveTip.setVisibility(View.GONE);
            } else {
                rvLiveIng.setVisibility(View.VISIBLE);
                tvMatchLiveTip.setVisibility(View.VISIBLE);
                tvMatchLiveTip.setText(String.format(getActivity().getString(R.string.match_live_number), Integer.toString(bean.getLive().size())));
                // `addAll` appends, so after a cleared reload the grid holds exactly this
                // response.
                liveAdapter.getData().addAll(bean.getLive());
                liveAdapter.notifyDataSetChanged();
            }
            if (bean.getOfflive() == null || bean.getOfflive().size() == 0) {
                rvNotLive.setVisibility(View.GONE);
                tvMatchNotLiveTip.setVisibility(View.GONE);
            } else {
                rvNotLive.setVisibility(View.VISIBLE);
                tvMatchNotLiveTip.setVisibility(View.VISIBLE);
                tvMatchNotLiveTip.setText(String.format(getActivity().getString(R.string.not_match_live_number), Integer.toString(bean.getOfflive().size())));
                offLiveAdapter.getData().addAll(bean.getOfflive());
                offLiveAdapter.notifyDataSetChanged();
            }
            // The empty-state layout shows only when both lists are null or empty; e.g. no live
            // items but 2 items not live keeps it hidden.
            if ((bean.getOfflive() == null || bean.getOfflive().size() == 0)
                    && (bean.getLive() == null || bean.getLive().size() == 0)) {
                layoutNotData.setVisibility(View.VISIBLE);
            } else {
                layoutNotData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread because it changes adapters. Only messages of type
     * `FOLLOW_MATCH` trigger a reload; comparing against the literal means a null type is simply
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage message) {
        if ("FOLLOW_MATCH".equals(message.getType())) {
            liveAdapter.getData().clear();
            liveAdapter.notifyDataSetChanged();
            offLiveAdapter.getData().clear();
            offLiveAdapter.notifyDataSetChanged();
            getPresenter().getFollowMatchList();
        }
    }

    @Override
    public void showFollowState(String id) {

    }

    @Override
    public void showLoading(boolean loading) {
        loadingProgress(loading);
    }

    /**
     * Does nothing, so after an error the lists keep whatever they held, possibly the cleared
     * state.
     */
    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    /**
     * Undoes the registration made in `init`, so the fragment stops receiving events after
     * release.
     */
    @Override
    public void release() {
        EventUtils.unregister(this);
    }

    /**
     * The presenter gets this fragment as its view and an `ApiModel` tied to the current activity.
     */
    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter(this, new ApiModel(getActivity()));
    }
}
