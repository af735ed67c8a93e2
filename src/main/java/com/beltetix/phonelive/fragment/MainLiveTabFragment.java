/*
 * Shows one live category as a two-column grid of rooms. The category arrives as JSON in the
 * arguments, and init parses it into tabBean, uses its type as classId, fills the league tabs and
 * the flow list from its entries, and wires the adapters. Every getLiveList request is built from
 * classId, the current leagueId and the ContestScreenTab selection, and it is sent on the first
 * lazy load, on a league tab change and on a screen-tab click. The presenter answers through
 * showHomeLiveList, which refills livelist. Tapping imgUnfold rotates the arrow and toggles the
 * filter panel.
 */
package com.beltetix.phonelive.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.library.flowlayout.FlowLayoutManager;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.mvp.contract.IMainLiveTab;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMainLiveTabPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.common.views.ContestScreenTab;
import com.beltetix.live.utils.IntenetUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class MainLiveTabFragment extends MvpFragment<IMainLiveTab.IView, IMainLiveTabPresenter> implements IMainLiveTab.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLck)
    TabLayout tabLayoutLck;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    @BindView(R.id.layoutFiltrate)
    RelativeLayout layoutFiltrate;
    @BindView(R.id.imgUnfold)
    ImageView imgUnfold;
    @BindView(R.id.contestScreenTab)
    ContestScreenTab contestScreenTab;
    @BindView(R.id.layoutNotLive)
    LinearLayout layoutNotLive;
    @BindView(R.id.layoutLck)
    LinearLayout layoutLck;

    private String classId;
    /**
     * Sub type of the selected league entry; the league tab listener changes it, and every list
     * request reads it.
     */
    private String leagueId;
    /**
     * Backing list shared with adapter; showHomeLiveList changes it in place, so the adapter keeps
     * the same reference.
     */
    private List<RecommendLiveBean> livelist = new ArrayList<>();
    /**
     * Backing list for tabLckAdapter; init fills it once from the bean's entries, and it stays
     * empty on the all tab.
     */
    private List<MainLiveTabBean.ListDTO> tabSelectList = new ArrayList<>();
    private MainLiveTabBean tabBean;
    private BaseAdapter<MainLiveTabBean.ListDTO> tabLckAdapter;
    private BaseAdapter<RecommendLiveBean> adapter;
    private ObjectAnimator rotateAnimator;

    public static MainLiveTabFragment newInstance(String json) {
        MainLiveTabFragment fragment = new MainLiveTabFragment();
        Bundle args = new Bundle();
        // init reads the same tabBeanJson key, so the two strings must match.
        args.putString("tabBeanJson", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mainlive_tab;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // init needs the arguments set by newInstance; tabBean is dereferenced right after
        // parsing.
        tabBean = JsonUtil.fromJson(bundle.getString("tabBeanJson"), MainLiveTabBean.class);
        classId = Integer.toString(tabBean.getType());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The tab whose title equals the localized all string hides the league row and gets no
        // league tabs.
        if (tabBean.getTitle().equals(getContext().getString(R.string.all))) {
            layoutLck.setVisibility(View.GONE);
        } else {
            if (tabBean != null && tabBean.getList() != null && tabBean.getList().size() > 0) {
                for (int i = 0; i < tabBean.getList().size(); i++) {
                    // Tab positions follow list indices, and onTabSelected relies on that to look
                    // up the sub type.
                    tabLayoutLck.addTab(tabLayoutLck.newTab().setText(tabBean.getList().get(i).getTitle()));
                }
                tabSelectList.addAll(tabBean.getList());
            }
        }

        // Starts on the first entry's sub type, so the first request in onLazyLoadOnce matches the
        // tab selected first. A tab without entries asks for every league (999).
        leagueId = tabBean.getList() != null && tabBean.getList().size() > 0 ? tabBean.getList().get(0).getSub_type().toString() : "999";
        // Registered after the tabs are added, so the automatic selection of the first tab sends
        // no request; the first load comes from onLazyLoadOnce.
        tabLayoutLck.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes straight into tabBean.getList(), which works because
                // the tabs were added from that list in the same order.
                leagueId = tabBean.getList().get(tab.getPosition()).getSub_type().toString();
                getPresenter().getLiveList(classId, leagueId, contestScreenTab.getSelectType());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        contestScreenTab.addOnContestScreenTabClick(new ContestScreenTab.OnContestScreenTabClick() {
            @Override
            public void OnTabClick() {
                getPresenter().getLiveList(classId, leagueId, contestScreenTab.getSelectType());
            }
        });

        FlowLayoutManager manager = new FlowLayoutManager();
        rvTab.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(10)));
        rvTab.setLayoutManager(manager);
        // Shows each league entry as a RadioButton in the flow layout; convertView only sets its
        // text.
        tabLckAdapter = new BaseAdapter<MainLiveTabBean.ListDTO>(R.layout.item_main_live_tab, tabSelectList) {
            @Override
            protected void convertView(BaseViewHolder holder, MainLiveTabBean.ListDTO listDTO) {
                RadioButton radioButton = holder.getView(R.id.rdTab);
                radioButton.setText(listDTO.getTitle());
            }
        };
        rvTab.setAdapter(tabLckAdapter);

        recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(4)));

        adapter = new BaseAdapter<RecommendLiveBean>(R.layout.item_live_tab, livelist) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                GlideImgManager.glideLoader(getActivity(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());

                // An empty league name hides the label rather than leaving it blank.
                if (item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }

                // An empty label from RoomTypeUtils hides the room-type badge; any other value is
                // shown.
                String typeTabName = RoomTypeUtils.getTypeTabName(item.getRoom_type());

                if (typeTabName.equals("")) {
                    helper.setVisible(R.id.tvRoomType, false);
                } else {
                    helper.setVisible(R.id.tvRoomType, true);
                    helper.setText(R.id.tvRoomType, typeTabName);
                }

                Glide.with(getActivity()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));
            }

        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When getNetworkState returns 0, the tap only shows the network error toast and
                // no room opens.
                if (IntenetUtil.getNetworkState(getActivity()) == 0) {
                    ToastUtil.show(getString(R.string.network_error));
                    return;
                }

                // The adapter's data is livelist, and the room id is passed to the audience screen
                // as a string.
                RecommendLiveBean liveBean = (RecommendLiveBean) adapter.getData().get(position);
                LiveAudienceActivity.forward(getContext(), liveBean.getRoom_id().toString());
            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * The animator is built once and reused: start turns the arrow from 0 to -180 degrees and
     * reverse turns it back. The direction depends on whether the panel is visible when the tap
     * happens, so a GONE panel gets start and a shown one gets reverse. The panel's visibility
     * changes only when the animation ends.
     */
    private void rotateAnim() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(imgUnfold, "rotation", 0, -180);
            rotateAnimator.setDuration(500);
            rotateAnimator.addListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Flips the panel's current visibility, so the same listener works for
                            // both start and reverse.
                            layoutFiltrate.setVisibility(layoutFiltrate.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }
            );
        }

        if (layoutFiltrate.getVisibility() == View.GONE) {
            rotateAnimator.start();
        } else {
            rotateAnimator.reverse();
        }
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // First request, made with the first league's sub type (or 999) and the screen tab's
        // current selection.
        getPresenter().getLiveList(classId, leagueId, contestScreenTab.getSelectType());
    }

    @Override
    public void release() {

    }

    @Override
    public IMainLiveTabPresenter createPresenter() {
        return new IMainLiveTabPresenter(this, new ApiModel(getActivity()));
    }

    @OnClick({R.id.imgUnfold})
    public void onClick() {
        rotateAnim();

    }

    @Override
    public void showHomeLiveList(HomeLiveBean bean) {
        // A null bean, a null list or zero items all clear the grid and show the not-live layout;
        // otherwise the new rooms replace the old ones.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            layoutNotLive.setVisibility(View.GONE);
            livelist.clear();
            livelist.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            livelist.clear();
            adapter.notifyDataSetChanged();
            layoutNotLive.setVisibility(View.VISIBLE);
        }
    }
}
