/*
 * Shows a ranking in two parts: a header with the first three entries, and a RecyclerView with the
 * whole list, whose first three rows are hidden so they don't repeat the header. The "ranking"
 * argument set by newInstance picks anchor or user mode. That mode decides the row layout and how
 * the header is filled. init builds the adapter and asks the presenter for the "week" list; the
 * answer arrives in showRankList, which refills the adapter data and calls setRankTop. Follow
 * clicks from anchor rows or header buttons store the entry in checkBean and call setFollow;
 * showFollowState then updates that entry, its row and the header.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.RankBean;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IRanking;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IRankingPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.List;

/**
 * Implements IRanking.IView, so the presenter from createPresenter reports back through
 * showLoading, showRankList, showFollowState and showTaskState.
 */
public class RankingFragment extends MvpFragment<IRanking.IView, IRankingPresenter> implements IRanking.IView {
    /**
     * Views suffixed One, Tow and Three are the header slots that setRankTop fills from entries 0,
     * 1 and 2 of the list.
     */
    @BindView(R.id.tvNameOne)
    TextView tvNameOne;
    @BindView(R.id.tvNameTow)
    TextView tvNameTow;
    @BindView(R.id.tvNameThree)
    TextView tvNameThree;
    @BindView(R.id.tvHotValue1)
    TextView tvHotValue1;
    @BindView(R.id.tvHotValue2)
    TextView tvHotValue2;
    @BindView(R.id.tvHotValue3)
    TextView tvHotValue3;

    /**
     * Period tabs: onClick requests "week" for the first and "month" for the second, each for the
     * current ranking type.
     */
    @BindView(R.id.rbDayLiveList)
    RadioButton rbDayLiveList;

    @BindView(R.id.rbMonthLiveList)
    RadioButton rbMonthLiveList;

    //头部关注
    @BindView(R.id.rbFollowOne)
    RadioButton rbFollowOne;

    @BindView(R.id.rbFollowTow)
    RadioButton rbFollowTow;

    @BindView(R.id.rbFollowThree)
    RadioButton rbFollowThree;

    //头像
    @BindView(R.id.imgAvatarOne)
    RoundedImageView imgAvatarOne;
    @BindView(R.id.imgAvatarTow)
    RoundedImageView imgAvatarTow;
    @BindView(R.id.imgAvatarThree)
    RoundedImageView imgAvatarThree;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Level badges are made visible and loaded only in user mode; in anchor mode setRankTop leaves
     * them as the layout defines them.
     */
    @BindView(R.id.imgLevelOne)
    ImageView imgLevelOne;
    @BindView(R.id.imgLevelTow)
    ImageView imgLevelTow;
    @BindView(R.id.imgLevelThree)
    ImageView imgLevelThree;

    /**
     * Built in init for the ranking type. Its data list is the one list read by the rows, the
     * header and the click handlers, all of which index it by position.
     */
    private BaseAdapter<RankBean> adapter;

    /**
     * Replaced in init by the "ranking" argument; setRankTop and onClick branch on it.
     */
    private String RANKING_TYPE = ANCHOR_RANKING;

    public static final String USER_RANKING = "USER_RANKING";
    public static final String ANCHOR_RANKING = "ANCHOR_RANKING";


    /**
     * The type is read back only in init, which compares it with ANCHOR_RANKING and USER_RANKING.
     */
    public static RankingFragment newInstance(String rankingType) {
        RankingFragment fragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ranking", rankingType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showLoading(boolean isShow) {
        loadingProgress(isShow);
    }

    /**
     * Order matters here: the adapter must exist before the shared child-click listener is
     * attached and before the first request, because showRankList writes into the adapter's data.
     */
    @Override
    protected void init() {
        RANKING_TYPE = getArguments().getString("ranking");

        //主播排行数据显示
        if (ANCHOR_RANKING.equals(RANKING_TYPE)) {
            (adapter = new BaseAdapter<RankBean>(R.layout.item_anchor_rank) {
                @Override
                protected void convertView(BaseViewHolder helper, RankBean item) {

                    helper.setText(R.id.tv_number, String.valueOf(item.getRank()));
                    helper.setText(R.id.tv_nicename, item.getNick_name());
                    helper.setText(R.id.tv_totalcount, item.getHot_val());

                    RelativeLayout layoutItem = helper.getView(R.id.layoutItem);

                    // Adapter positions 0 to 2 are the entries the header shows, so their rows
                    // collapse to GONE. The explicit VISIBLE for later positions is needed because
                    // a recycled holder may still carry GONE from a top row.
                    if (helper.getAdapterPosition() > 2) {
                        layoutItem.setVisibility(View.VISIBLE);
                    } else {
                        layoutItem.setVisibility(View.GONE);
                    }

                    ImgLoader.displayAvatar(getActivity(), item.getAvatar(), helper.getView(R.id.iv_head));
                    RadioButton followButton = helper.getView(R.id.rbFollow);
                    // A checked button means not yet followed: is_follow 1 gives the following
                    // text, unchecked, and any other value gives follow, checked. setRankTop uses
                    // the same mapping for the header buttons.
                    if (item.getIs_follow() == 1) {
                        followButton.setText(mContext.getString(R.string.following));
                        followButton.setChecked(false);
                    } else {
                        followButton.setText(mContext.getString(R.string.follow));
                        followButton.setChecked(true);
                    }
                    //设置主播关注
                    helper.addOnClickListener(R.id.rbFollow);
                }
            }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RankBean rankBean = (RankBean) adapter.getData().get(position);
                    // A row opens the anchor's live room only when islive is non-zero; islive 0
                    // shows the anchor-left toast and opens nothing.
                    if (rankBean.getIslive() == 0) {
                        ToastUtil.show(R.string.anchor_leave);
                        return;
                    }
                    LiveAudienceActivity.forward(getActivity(), rankBean.getUid().toString());
                }
            });
        }

        if (USER_RANKING.equals(RANKING_TYPE)) {
            // This adapter never registers a child click, so the child-click listener attached
            // below fires only for anchor rows.
            adapter = new BaseAdapter<RankBean>(R.layout.item_rich_rank) {
                @Override
                protected void convertView(BaseViewHolder helper, RankBean item) {

                    if (helper.getAdapterPosition() > 2) {
                        // A recycled holder may have been made invisible for one of the first rows.
                        helper.getView(R.id.layoutBg).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_number, String.valueOf(item.getRank()));
                        helper.setText(R.id.tv_nicename, item.getNick_name());
                        // Rich rows show total coins through the contribute_number format instead
                        // of a hot value.
                        helper.setText(R.id.tvContribute, String.format(mContext.getString(R.string.contribute_number), item.getTotalcoin()));
                        ImageView levelImage = helper.getView(R.id.imgLevel);
                        GlideImgManager.glideLoaderLevel(getActivity(), levelImage, item.getLevel_thumb());

                        ImgLoader.displayAvatar(getActivity(), item.getAvatar(), helper.getView(R.id.iv_head));
                    } else {
                        // INVISIBLE, not GONE, keeps the space of layoutBg for the top three.
                        // Their fields are not filled because the header shows those entries.
                        helper.getView(R.id.layoutBg).setVisibility(View.INVISIBLE);
                    }

                }
            };
        }

        // A single listener serves both adapters and handles only the rbFollow id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rbFollow:
                        // A logged-out user gets the login dialog and no follow request is sent.
                        if (isShowToLogin()) return;

                        RankBean rankBean = (RankBean) adapter.getData().get(position);
                        // This entry is remembered so that showFollowState can update the same
                        // row when the result comes back. Only one field is kept, so only the most
                        // recent follow request is tracked.
                        checkBean = rankBean;
                        // The second argument asks to follow when is_follow is anything but 1, and
                        // to unfollow when it is 1. Example: is_follow 0 sends true.
                        getPresenter().setFollow(Integer.toString(rankBean.getUid()), rankBean.getIs_follow() != 1);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //网络请求
        getPresenter().getRankList(RANKING_TYPE, "week");

    }

    /**
     * Built on the first logged-out follow click and reused for later ones.
     */
    private AlertDialog myDialog;

    /**
     * Returns true, after showing the login dialog, when the stored user status is 10; callers
     * then stop. Returns false otherwise and shows nothing.
     */
    private boolean isShowToLogin() {
        // 用户状态 10 表示未登录
        if (CommonAppConfig.getInstance().getUserStatus() == 10) {
            if (myDialog == null) {
                myDialog = new AlertDialog(getActivity()).builder();
                myDialog.setGone().setTitle(getString(R.string.dialog_tip))
                        .setMsg(getString(R.string.login_hint))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.login_immediately_login)
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the login screen and finishes the activity that
                                        // hosts this fragment.
                                        LoginActivity.forward(getContext());
                                        getActivity().finish();
                                    }
                                });
            }
            // Shown on every logged-out attempt, using the same dialog instance.
            myDialog.show();
            return true;
        }
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public IRankingPresenter createPresenter() {
        // The presenter receives this fragment as its view and an ApiModel created with the host
        // activity.
        return new IRankingPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    public void showRankList(List<RankBean> rankBeans) {
        // An empty or null answer clears the rows and hides the list but leaves the header alone.
        // After a tab switch, clearRank has already emptied the header.
        if (rankBeans == null || rankBeans.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // setRankTop reads the incoming list before the adapter copy is refilled. Both hold the
        // same entries in the same order, so header slot n and row n match.
        setRankTop(rankBeans);
        // The adapter's own list is refilled in place, so the index lookups in onClick and
        // showFollowState see the new entries.
        adapter.getData().clear();
        adapter.getData().addAll(rankBeans);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Set just before each setFollow call and read in showFollowState; a newer follow click
     * replaces it.
     */
    private RankBean checkBean;

    @Override
    public void showFollowState(boolean isFollow) {
        //关注任务
        if (isFollow && !CommonAppConfig.getInstance().getTaskState("subscribe_anchor")) {
            getPresenter().doSprogTask("subscribe_anchor");
        }
        // Posted on every follow result, whether the entry ended up followed or not.
        EventUtils.post("FOLLOW_ANCHAOR");
        // The remembered entry is found in the adapter data. Header follow buttons remember entries
        // 0, 1 or 2, and the header shows the first three entries of the same list, so the row and
        // the header stay in step. An entry gone with a list reloaded meanwhile is left to that list.
        int checkPosition = adapter.getData().indexOf(checkBean);
        if (checkPosition < 0) return;
        // Example: following the second anchor sets entry 1 to is_follow 1, redraws row 1 (hidden
        // as a top row), and setRankTop turns the header's second button to following, unchecked.
        adapter.getData().get(checkPosition).setIs_follow(isFollow ? 1 : 0);
        adapter.notifyItemChanged(checkPosition);
        setRankTop(adapter.getData());
    }


    @Override
    public void showTaskState(boolean isDo) {
        if (isDo) {
            EventUtils.post("CHANGE_USER_INFO");
        }
    }

    /**
     * Fills the header slots from entries 0 to 2 of the given list. The follow buttons are hidden
     * first, and each slot is written only if the list is long enough. Example: a list of two
     * fills slots one and two; slot three keeps its button GONE and keeps whatever avatar and text
     * it held before.
     */
    private void setRankTop(List<RankBean> result) {

        // Anchor mode: each filled slot shows its follow button and a hot value; level badges are
        // not touched.
        if (RANKING_TYPE.equals(ANCHOR_RANKING)) {
            rbFollowOne.setVisibility(View.GONE);
            rbFollowTow.setVisibility(View.GONE);
            rbFollowThree.setVisibility(View.GONE);

            if (result.size() >= 1) {
                if (result.get(0).getIs_follow() == 1) {
                    rbFollowOne.setText(getString(R.string.following));
                    rbFollowOne.setChecked(false);

                } else {
                    rbFollowOne.setText(getString(R.string.follow));
                    rbFollowOne.setChecked(true);
                }
                ImgLoader.displayAvatar(getActivity(), result.get(0).getAvatar(), imgAvatarOne);
                tvNameOne.setText(result.get(0).getNick_name());
                // In this branch the type is ANCHOR_RANKING, so the ternary always takes the
                // hot_value format with getHot_val.
                tvHotValue1.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(0).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(0).getHot_val()));
                rbFollowOne.setVisibility(View.VISIBLE);
            }

            if (result.size() >= 2) {
                if (result.get(1).getIs_follow() == 1) {
                    rbFollowTow.setChecked(false);
                    rbFollowTow.setText(getString(R.string.following));

                } else {
                    rbFollowTow.setChecked(true);
                    rbFollowTow.setText(getString(R.string.follow));
                }
                rbFollowTow.setVisibility(View.VISIBLE);

                ImgLoader.displayAvatar(getActivity(), result.get(1).getAvatar(), imgAvatarTow);
                tvNameTow.setText(result.get(1).getNick_name());
                tvHotValue2.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(1).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(1).getHot_val()));
                // With the type ANCHOR_RANKING in this branch, this ends VISIBLE, the same as the
                // call above it.
                rbFollowTow.setVisibility(RANKING_TYPE.equals(USER_RANKING) ? View.GONE : View.VISIBLE);
            }

            if (result.size() >= 3) {
                if (result.get(2).getIs_follow() == 1) {
                    rbFollowThree.setChecked(false);
                    rbFollowThree.setText(getString(R.string.following));

                } else {
                    rbFollowThree.setChecked(true);
                    rbFollowThree.setText(getString(R.string.follow));
                }
                rbFollowThree.setVisibility(View.VISIBLE);
                ImgLoader.displayAvatar(getActivity(), result.get(2).getAvatar(), imgAvatarThree);
                tvNameThree.setText(result.get(2).getNick_name());
                tvHotValue3.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(2).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(2).getHot_val()));
                rbFollowThree.setVisibility(RANKING_TYPE.equals(USER_RANKING) ? View.GONE : View.VISIBLE);
            }
        } else {//用户排行
            // User mode: the follow buttons stay GONE throughout. Their text and checked state are
            // still set, but never shown. Each filled slot makes its level badge visible and loads
            // its image.
            rbFollowOne.setVisibility(View.GONE);
            rbFollowTow.setVisibility(View.GONE);
            rbFollowThree.setVisibility(View.GONE);


            if (result.size() >= 1) {
                if (result.get(0).getIs_follow() == 1) {
                    rbFollowOne.setText(getString(R.string.following));
                    rbFollowOne.setChecked(false);

                } else {
                    rbFollowOne.setText(getString(R.string.follow));
                    rbFollowOne.setChecked(true);
                }
                ImgLoader.displayAvatar(getActivity(), result.get(0).getAvatar(), imgAvatarOne);
                tvNameOne.setText(result.get(0).getNick_name());
                // In this branch the type is USER_RANKING, so the ternary always takes the
                // contribute_number format with getTotalcoin.
                tvHotValue1.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(0).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(0).getHot_val()));
                imgLevelOne.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoaderLevel(getActivity(), imgLevelOne, result.get(0).getLevel_thumb());
            }

            if (result.size() >= 2) {
                if (result.get(1).getIs_follow() == 1) {
                    rbFollowTow.setChecked(false);
                    rbFollowTow.setText(getString(R.string.following));

                } else {
                    rbFollowTow.setChecked(true);
                    rbFollowTow.setText(getString(R.string.follow));
                }
                ImgLoader.displayAvatar(getActivity(), result.get(1).getAvatar(), imgAvatarTow);
                tvNameTow.setText(result.get(1).getNick_name());
                tvHotValue2.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(1).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(1).getHot_val()));
                imgLevelTow.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoaderLevel(getActivity(), imgLevelTow, result.get(1).getLevel_thumb());
            }

            if (result.size() >= 3) {
                if (result.get(2).getIs_follow() == 1) {
                    rbFollowThree.setChecked(false);
                    rbFollowThree.setText(getString(R.string.following));

                } else {
                    rbFollowThree.setChecked(true);
                    rbFollowThree.setText(getString(R.string.follow));
                }
                ImgLoader.displayAvatar(getActivity(), result.get(2).getAvatar(), imgAvatarThree);
                tvNameThree.setText(result.get(2).getNick_name());
                tvHotValue3.setText(RANKING_TYPE.equals(USER_RANKING)
                        ? String.format(getString(R.string.contribute_number), result.get(2).getTotalcoin())
                        : String.format(getString(R.string.hot_value), result.get(2).getHot_val()));

                imgLevelThree.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoaderLevel(getActivity(), imgLevelThree, result.get(2).getLevel_thumb());
            }

        }


    }

    /**
     * Presenter errors change nothing here; the list and header keep their last state.
     */
    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @OnClick({R.id.rbFollowOne, R.id.rbFollowTow, R.id.rbFollowThree, R.id.rbDayLiveList, R.id.rbMonthLiveList, R.id.imgAvatarOne, R.id.imgAvatarTow, R.id.imgAvatarThree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbFollowOne:
                if (isShowToLogin()) return;
                // The header follow buttons index entries 0, 1 and 2 directly. setRankTop shows a
                // button only in anchor mode and only when the list has that entry; clearRank
                // hides them all.
                RankBean rankBean = adapter.getData().get(0);
                checkBean = rankBean;
                getPresenter().setFollow(Integer.toString(rankBean.getUid()), rankBean.getIs_follow() != 1);
                break;
            case R.id.rbFollowTow:
                if (isShowToLogin()) return;
                rankBean = adapter.getData().get(1);
                checkBean = rankBean;
                getPresenter().setFollow(Integer.toString(rankBean.getUid()), rankBean.getIs_follow() != 1);
                break;
            case R.id.rbFollowThree:
                if (isShowToLogin()) return;
                rankBean = adapter.getData().get(2);
                checkBean = rankBean;
                getPresenter().setFollow(Integer.toString(rankBean.getUid()), rankBean.getIs_follow() != 1);
                break;
            // The first tab requests "week", the period init loads. clearRank empties the header,
            // which is filled again only when showRankList calls setRankTop.
            case R.id.rbDayLiveList:
                getPresenter().getRankList(RANKING_TYPE, "week");
                clearRank();
                break;
            case R.id.rbMonthLiveList:
                getPresenter().getRankList(RANKING_TYPE, "month");
                clearRank();
                break;
            // An avatar click opens a live room only in anchor mode, only when the list has that
            // entry, and only when its islive is non-zero. In user mode it does nothing.
            case R.id.imgAvatarTow:
                if (adapter.getData().size() >= 2) {
                    if (ANCHOR_RANKING.equals(RANKING_TYPE)) {
                        RankBean rankBean2 = adapter.getData().get(1);
                        if (rankBean2.getIslive() == 0) {
                            ToastUtil.show(R.string.anchor_leave);
                            return;
                        }
                        LiveAudienceActivity.forward(getActivity(), rankBean2.getUid().toString());
                    }
                }
                break;
            case R.id.imgAvatarOne:
                if (adapter.getData().size() >= 1) {
                    if (ANCHOR_RANKING.equals(RANKING_TYPE)) {
                        RankBean rankBean2 = adapter.getData().get(0);
                        if (rankBean2.getIslive() == 0) {
                            ToastUtil.show(R.string.anchor_leave);
                            return;
                        }
                        LiveAudienceActivity.forward(getActivity(), rankBean2.getUid().toString());
                    }
                }
                break;
            case R.id.imgAvatarThree:
                if (adapter.getData().size() >= 3) {
                    if (ANCHOR_RANKING.equals(RANKING_TYPE)) {
                        RankBean rankBean2 = adapter.getData().get(2);
                        if (rankBean2.getIslive() == 0) {
                            ToastUtil.show(R.string.anchor_leave);
                            return;
                        }
                        LiveAudienceActivity.forward(getActivity(), rankBean2.getUid().toString());
                    }
                }
                break;
        }
    }

    /**
     * Avatars, names and values are reset and the follow buttons hidden here, as the new list may
     * lack their entries. Level badges keep their state until setRankTop runs again.
     */
    private void clearRank() {
        // Hiding the buttons also stops header follow clicks from indexing old positions until
        // setRankTop shows the buttons for the new list.
        rbFollowOne.setVisibility(View.GONE);
        rbFollowTow.setVisibility(View.GONE);
        rbFollowThree.setVisibility(View.GONE);
        imgAvatarOne.setImageResource(R.mipmap.icon_avatar_placeholder);
        imgAvatarTow.setImageResource(R.mipmap.icon_avatar_placeholder);
        imgAvatarThree.setImageResource(R.mipmap.icon_avatar_placeholder);
        // The empty strings clear the names and values until setRankTop writes the new entries.
        tvNameOne.setText("");
        tvNameTow.setText("");
        tvNameThree.setText("");
        tvHotValue1.setText("");
        tvHotValue2.setText("");
        tvHotValue3.setText("");


    }


}
