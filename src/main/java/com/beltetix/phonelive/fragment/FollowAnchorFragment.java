/*
 * Lists the anchors the user follows in two groups. Live anchors appear in a two-column grid
 * inside a header view; offline anchors are the main list rows, each with a cancel-follow button.
 * init registers for events, inflates the header, builds both adapters, and gives the base class a
 * callback that clears both adapters and refetches. The reply arrives in showFollowsAnchor, which
 * appends to both adapters and sets the counts and the empty-state layout; a FOLLOW_ANCHAOR event
 * starts the same clear-and-refetch. Cancelling a follow sends a request, and showFollowState
 * later removes the matching row. The event registration in init is undone in release.
 */
package com.beltetix.phonelive.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IFollow;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.FollowPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.live.utils.IntenetUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.RankingActivity;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowAnchorFragment extends MvpFragment<IFollow.IView, FollowPresenter> implements IFollow.IView {

    /**
     * Set by the generated view binding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutNotFollow)
    LinearLayout layoutNotFollow;
    /**
     * The header holds the live and offline count labels and the live grid. It is attached as a
     * header of the offline adapter, so everything scrolls as one list.
     */
    private View headView;
    /**
     * Offline anchors, shown as the rows of the main recyclerView below the header.
     */
    private BaseAdapter<FollowsAnchorBean.LiveDTO> liveOffLiveAdapter;
    /**
     * Live anchors, shown in the rvLiveIng grid inside the header.
     */
    private BaseAdapter<FollowsAnchorBean.LiveDTO> liveIngAdapter;
    /**
     * These are found inside the header in init, so every view callback that uses them depends on
     * init having run.
     */
    private TextView tvNotLive, tvLiveIng;
    private RecyclerView rvLiveIng;


    @Override
    public void showFollowMatchList(FollowMatchBean bean) {
    }

    /**
     * id is the room id of the anchor whose follow changed. The loop keeps the last matching row;
     * when no row matches, deletePosition stays -1 and nothing is removed.
     */
    @Override
    public void showFollowState(String id) {
        // The row removed is the one of the anchor that the reply names.
        int deletePosition = -1;
        for (int i = 0; i < liveOffLiveAdapter.getData().size(); i++) {
            if (liveOffLiveAdapter.getData().get(i).getRoom_id().toString().equals(id)) deletePosition = i;
        }
        if (deletePosition >= 0) liveOffLiveAdapter.remove(deletePosition);
        // An empty offline group hides its label; otherwise the label shows the new size, so
        // removing one of three rows shows 2.
        if (liveOffLiveAdapter.getData().size() == 0) {
            tvNotLive.setVisibility(View.GONE);
        } else {
            tvNotLive.setText(String.format(getContext().getString(R.string.not_live), Integer.toString(liveOffLiveAdapter.getData().size())));
        }
        // When neither group has rows left, the empty-follow layout is shown.
        if (liveOffLiveAdapter.getData().size() == 0 && liveIngAdapter.getData().size() == 0) {
            layoutNotFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFollowsAnchor(FollowsAnchorBean bean) {
        // Ends the pull-to-refresh animation with a 400 ms delay, whatever the reply holds;
        // refreshLayout is looked up in init.
        refreshLayout.finishRefresh(400);
        // A null bean leaves every view as it was.
        if (bean != null) {

            // When both groups are null or empty, the list is hidden and the empty layout shown,
            // and the method returns before touching either adapter.
            if ((bean.getOfflive() == null || bean.getOfflive().size() == 0)
                    && (bean.getLive() == null || bean.getLive().size() == 0)) {
                tvNotLive.setVisibility(View.GONE);
                tvLiveIng.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                layoutNotFollow.setVisibility(View.VISIBLE);
                return;
            } else {
                tvNotLive.setVisibility(View.VISIBLE);
                tvLiveIng.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutNotFollow.setVisibility(View.GONE);
            }

            if (bean.getOfflive() != null && bean.getOfflive().size() != 0) {
                // The label gets the size of this reply, so five offline anchors show 5.
                tvNotLive.setText(String.format(getContext().getString(R.string.not_live), Integer.toString(bean.getOfflive().size())));
                // Rows are appended, not replaced, which is why the refetch paths clear both
                // adapters before asking the presenter again.
                liveOffLiveAdapter.getData().addAll(bean.getOfflive());
                liveOffLiveAdapter.notifyDataSetChanged();
            } else {
                tvNotLive.setVisibility(View.GONE);
            }
            if (bean.getLive() != null && bean.getLive().size() != 0) {
                tvLiveIng.setText(String.format(getContext().getString(R.string.live_ing), Integer.toString(bean.getLive().size())));
                liveIngAdapter.getData().addAll(bean.getLive());
                liveIngAdapter.notifyDataSetChanged();
                // The live grid is shown only when there are live anchors; otherwise it is hidden
                // together with its label.
                rvLiveIng.setVisibility(View.VISIBLE);
            } else {
                tvLiveIng.setVisibility(View.GONE);
                rvLiveIng.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage eventMessage) {
        // Only this exact type string triggers a reload; any other event type is ignored.
        if ("FOLLOW_ANCHAOR".equals(eventMessage.getType())) {
            liveOffLiveAdapter.getData().clear();
            liveOffLiveAdapter.notifyDataSetChanged();
            liveIngAdapter.getData().clear();
            liveIngAdapter.notifyDataSetChanged();
            getPresenter().getFollowsAnchor();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_anchor;
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {
        // Pairs with the registration at the start of init.
        EventUtils.unregister(this);
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first fetch runs after the base class's own lazy-load step.
        getPresenter().getFollowsAnchor();
    }

    @Override
    protected void init() {
        // Registers this fragment so onGetEventMessage receives events on the main thread.
        EventUtils.register(this);
        // The refresh layout is looked up by hand because it is not among the bound views, and
        // showFollowsAnchor needs it.
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // Inflated without a parent because it is attached later as the offline adapter's header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_follow_anchor, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The callback clears both adapters before refetching, so the appends in showFollowsAnchor
        // start from empty.
        loadOnceHttpData(new BaseFragment.OnceHttpListener() {
            @Override
            public void onGotoHttp() {
                liveOffLiveAdapter.getData().clear();
                liveOffLiveAdapter.notifyDataSetChanged();
                liveIngAdapter.getData().clear();
                liveIngAdapter.notifyDataSetChanged();
                getPresenter().getFollowsAnchor();
            }
        }, 1);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the header included, gets a 26-pixel gap above it.
                outRect.top = 26;
            }
        });
        (liveOffLiveAdapter = new BaseAdapter<FollowsAnchorBean.LiveDTO>(R.layout.item_follow_anchor_not_live) {
            @Override
            protected void convertView(BaseViewHolder helper, FollowsAnchorBean.LiveDTO item) {
                helper.setText(R.id.tvName, item.getNicename());
                helper.setText(R.id.tvRoomId, String.format(getString(R.string.room_number), item.getRoom_id().toString()));
                ImgLoader.displayAvatar(getActivity(), item.getAvatar(), (ImageView) helper.getView(R.id.imgAvatar));
                // The cancel button's clicks go to the item-child listener below, not the row
                // click.
                helper.addOnClickListener(R.id.tvCancelFollow);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvCancelFollow) {
                    // The row is removed in showFollowState once the server answers for its anchor.
                    FollowsAnchorBean.LiveDTO liveDTO = liveOffLiveAdapter.getData().get(position);
                    // The room id is the same key that showFollowState matches on when the reply
                    // comes back.
                    getPresenter().setFollow(liveDTO.getRoom_id().toString(), false);
                }
            }
        });
        recyclerView.setAdapter(liveOffLiveAdapter);
        // The header is added after the adapter is set, and it carries the counts and the live
        // grid.
        liveOffLiveAdapter.addHeaderView(headView);
        // These header children exist only after the inflation above; showFollowsAnchor and
        // showFollowState use them.
        tvLiveIng = (TextView) headView.findViewById(R.id.tvLiveIng);
        tvNotLive = (TextView) headView.findViewById(R.id.tvNotLive);
        rvLiveIng = (RecyclerView) headView.findViewById(R.id.rvLiveIng);
        // Live anchors are laid out two per row.
        GridLayoutManager liveIngManager = new GridLayoutManager(getActivity(), 2);
        rvLiveIng.setLayoutManager(liveIngManager);
        (liveIngAdapter = new BaseAdapter<FollowsAnchorBean.LiveDTO>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, FollowsAnchorBean.LiveDTO item) {
                // The league tag is hidden when the class name is empty.
                if (!TextUtils.isEmpty(item.getClass_name())) {
                    helper.setVisible(R.id.tvLeague, true);
                    helper.setText(R.id.tvLeague, item.getClass_name());
                } else {
                    helper.setVisible(R.id.tvLeague, false);
                }
                helper.setText(R.id.tvLeague, item.getClass_name());
                GlideImgManager.glideLoader(getActivity(), item.getThumb(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tv_user_nicename, item.getNicename());
                helper.setText(R.id.tv_hot_val, item.getHot_val());
                helper.setText(R.id.tv_title, item.getTitle());
                // An empty league name hides the league label.
                if (item.getLeague_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeague_name());

                }
                // The room type is turned into a tab name; an empty name hides the room-type
                // label.
                String roomTypeTabName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (roomTypeTabName.equals("")) {
                    helper.setVisible(R.id.tvRoomType, false);
                } else {
                    helper.setVisible(R.id.tvRoomType, true);
                    helper.setText(R.id.tvRoomType, roomTypeTabName);
                }
                // The animated hot icon is loaded into each row on every bind.
                Glide.with(getActivity()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));

            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A network state of 0 shows the network error toast instead of opening the room.
                if (IntenetUtil.getNetworkState(getContext()) == 0) {
                    ToastUtil.show(getString(R.string.network_error));
                } else {
                    FollowsAnchorBean.LiveDTO liveDTO = liveIngAdapter.getData().get(position);
                    // Opens the audience screen for the tapped anchor's room id.
                    LiveAudienceActivity.forward(getContext(), liveDTO.getRoom_id().toString());
                }
            }
        });
        rvLiveIng.setAdapter(liveIngAdapter);
    }

    /**
     * The button in the empty-follow layout opens the ranking screen; the generated binding
     * connects it.
     */
    @OnClick(R.id.tvFollow)
    public void onClick() {
        startActivity(new Intent(getActivity(), RankingActivity.class));
    }
}
