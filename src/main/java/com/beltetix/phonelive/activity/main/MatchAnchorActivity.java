/*
 * Shows, in a two-column grid, the live rooms of anchors covering one match. forward serializes
 * the match bean to JSON and passes it as the "json" extra. init parses it back, sets the title
 * from the two team names, sets up the grid, adapter and click handling, and then asks the
 * presenter for the rooms. The result arrives in showLiveMatchAnchor, which appends it to the
 * adapter, and a click opens LiveAudienceActivity for the chosen room in a mode picked from the
 * match flags.
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.CompetitionBean;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.mvp.contract.IMatchAnchor;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMatchAnchorPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.main.views.GridItemDecoration;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.base.MvpActivity;

public class MatchAnchorActivity  extends MvpActivity<IMatchAnchor.IView, IMatchAnchorPresenter> implements IMatchAnchor.IView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String json;
    /**
     * The match parsed in init; the click handler reads it again to pick the room mode.
     */
    private CompetitionBean.ListDTO itemMatch;
    private BaseAdapter<RecommendLiveBean> adapter;



    /**比赛主播列表
     * @param activity
     */
    public static void forward(Activity activity,CompetitionBean.ListDTO bean) {
        // The intent is built with the application context but started from the given activity.
        Intent intent = new Intent(CommonAppContext.sInstance, MatchAnchorActivity.class);
        String json= JsonUtil.toString(bean);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }





    @Override
    public void init() {
        json=getIntent().getStringExtra("json");
        // Reverses forward: the "json" extra is parsed back into the match bean with the same
        // JsonUtil.
        itemMatch= (CompetitionBean.ListDTO) JsonUtil.fromJson(json,CompetitionBean.ListDTO.class);

        tvTitle.setText(itemMatch.getHome_name()+"VS"+itemMatch.getAway_name());

        // Two columns per row, so positions alternate between the left column (even) and the right
        // column (odd).
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        int decColor= getResources().getColor(R.color.transparent);
        final int padding= 8;
        GridItemDecoration gridItemDecoration=new GridItemDecoration(this,padding,decColor) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int pos) {
                boolean[] sides = new boolean[]{false, false, false, false};
                //index从0开始
                //顶部不设置偏移量
                if (pos == 0)
                    return sides;
                // Without the early return, position 0 would take the even branch. Other positions
                // pick flags by column: e.g. pos 3 gives mod 1 and sets flags 0 and 3, while pos 4
                // gives mod 0 and sets flags 2 and 3.
                int mod = pos % 2;
                switch (mod) {
                    case 0:
                        sides[2] = true;
                        sides[3] = true;
                        break;
                    case 1:
                        sides[0] = true;
                        sides[3] = true;
                        break;
                }
                return sides;
            }
        };
        recyclerView.addItemDecoration(gridItemDecoration);
        adapter=new BaseAdapter<RecommendLiveBean>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                // Binds one room card from the bean; getUser() and getHot_val() are dereferenced,
                // so both must be non-null.
                GlideImgManager.glideLoader(MatchAnchorActivity.this.getContext(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head),8);
                helper.setText(R.id.tvLeague,item.getClass_name());
                helper.setText(R.id.tv_user_nicename,item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val,item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title,item.getTitle());
                // A null or empty league name hides the label, so the card shows no blank tag.
                if (item.getLeagues_name() == null || item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }
                //RoomType
                String typeTabNmae= RoomTypeUtils.getTypeTabName(item.getRoom_type());
                // An empty tab name from RoomTypeUtils hides the room type label; a null one would
                // throw on equals.
                if (typeTabNmae.equals("")){
                    helper.setVisible(R.id.tvRoomType,false);
                }else {
                    helper.setVisible(R.id.tvRoomType,true);
                    helper.setText(R.id.tvRoomType,typeTabNmae);
                }

                //热度动图
                ImageView imgHot=helper.getView(R.id.imgHot);
                // The animated hot icon is loaded into the card again on every bind.
                Glide.with(MatchAnchorActivity.this.getContext()).load(R.mipmap.hot_gif_icon2).into(imgHot);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendLiveBean videoBean = (RecommendLiveBean) adapter.getData().get(position);
                // The mode comes from the match, not from the room, in this order: analysis flag,
                // then red-handsel flag, else the room's class id. E.g. is_match_data 0 and is_hc
                // 1 gives CHECK_RED_HANDSEL for every room in the list.
                if (itemMatch.getIs_match_data()!= 0){   //有分析
                    LiveAudienceActivity.forward(getContext(),videoBean.getRoom_id().toString(),"CHECK_ANALYSE");
                }else if(itemMatch.getIs_hc()!= 0){  //有红单爆料
                    LiveAudienceActivity.forward(getContext(),videoBean.getRoom_id().toString(),"CHECK_RED_HANDSEL");
                }else {
                    LiveAudienceActivity.forward(getContext(),videoBean.getRoom_id().toString(),videoBean.getClass_id().toString());

                }
            }
        });

        // Requests this match's rooms by its room type and id; the result comes back through
        // showLiveMatchAnchor.
        getPresenter().getLiveMatchAnchor(itemMatch.getRoom_type(),itemMatch.getId().toString());

    }

    @OnClick(R.id.imgBack)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_match_anchor;
    }





    @Override
    public void showLoading(boolean isLoading) {
        // Hands the loading state to the base activity's loadingProgress.
        loadingProgress(isLoading);
    }

    @Override
    public IMatchAnchorPresenter createPresenter() {
        return new IMatchAnchorPresenter(this, new ApiModel(this));
    }

    @Override
    public void showLiveMatchAnchor(HomeLiveBean homeLiveBean) {
        // Appends rather than replaces, so a repeated result would list the same rooms twice;
        // getList() must be non-null.
        adapter.getData().addAll(homeLiveBean.getList());
        adapter.notifyDataSetChanged();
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
    public void showError(String msg, String code) {

    }
}
