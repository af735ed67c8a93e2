/*
 * Shows a paged list of matches for one section tab, filtered by sub-type tab, match-status radio
 * button and a picked date. The tab JSON passed in the arguments is parsed into a MainLiveTabBean,
 * which supplies the sub-tabs and the numeric type. The fields subType, date, matchStatus and hot
 * together form the filter. Every filter change pushes all of them to the presenter through
 * setCondition, resets the adapter to page 1 and requests data, and the presenter fills the
 * adapter it is given. Row buttons follow or unfollow a match, open analysis or open the red
 * handsel list; after a follow call, showFollowMatch flips the flag on the row saved in
 * checkPosition.
 */
package com.beltetix.phonelive.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.CompetitionBean;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.mvp.contract.ICompetitionList;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ICompetitionListPresenter;
import com.beltetix.common.utils.DateFormatUtil;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.AnalyseActivity;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.activity.main.MatchAnchorActivity;
import com.beltetix.phonelive.activity.main.RedHandselListActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.Date;

public class CompetitionListFragment extends MvpFragment<ICompetitionList.IView, ICompetitionListPresenter>  implements ICompetitionList.IView{

    @BindView(R.id.tabLck)
    TabLayout tabLayoutLck;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Holds the rows and the paging state (current page, page size) that every getListData call
     * reads; the presenter also receives it through setAdapter.
     */
    private BaseAdapter<CompetitionBean.ListDTO> adapter;
    private MainLiveTabBean tabBean;
    /**
     * Built on the first tap of tvDate and reused afterwards, so the picker keeps its last
     * selection.
     */
    private TimePickerView pvTime;
    /**
     * Query form of the selected date from getCompetitionDate2; tvDate shows the
     * getCompetitionDate form of the same day.
     */
    private String date;
    /**
     * Match status filter: 1 live, 0 not started, 2 finished, set from the radio ids. It stays 0
     * until a radio change.
     */
    private int matchStatus;
    /**
     * Row index of the last child click; showFollowMatch reads it when the follow result arrives.
     */
    private int checkPosition;

    private AlertDialog myDialog;
    private String subType;
    /**
     * "1" only after a sub-tab titled "热门" is selected. It starts as "0" even if the first sub-tab
     * has that title, because no select event fires before the listener is attached.
     */
    private String hot="0";

    /**
     * Stores the tab JSON under "tabBeanJson"; init reads it back with the same key, so the two
     * must stay in step.
     */
    public static CompetitionListFragment newInstance(String tabBeanJson) {
        CompetitionListFragment fragment = new CompetitionListFragment();
        Bundle args = new Bundle();
        args.putString("tabBeanJson", tabBeanJson);
        fragment .setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_competitionlist;
    }


    @Override
    protected void init() {
        // Both values come from one moment: date feeds the query and tvDate the label.
        date=DateFormatUtil.getCompetitionDate2(new Date());
        tvDate.setText(DateFormatUtil.getCompetitionDate(new Date()));
        tabBean=JsonUtil.fromJson(getArguments().getString("tabBeanJson"), MainLiveTabBean.class);
        // The tab titled with R.string.all hides the sub-tab bar and adds no tabs, but it still
        // goes through the subType lookup below.
        if(tabBean.getTitle().equals(getContext().getString(R.string.all))){
            tabLayoutLck.setVisibility(View.GONE);
        }else{
            if(tabBean!=null){
                if(tabBean.getList()!=null && tabBean.getList().size()>0){
                    for(int i=0;i<tabBean.getList().size();i++){
                        // Tabs are added in list order, so a tab's position later indexes the same
                        // entry in tabBean.getList().
                        tabLayoutLck.addTab(tabLayoutLck.newTab().setText(tabBean.getList().get(i).getTitle()));
                    }
                }
            }
        }

        // Requires at least one entry in the list, for the all tab too, or get(0) throws. The
        // initial sub-type is always the first entry.
        subType=tabBean.getList().get(0).getSub_type().toString();

        // TabLayout selects the first tab as it is added, but this listener is attached
        // afterwards, so no request fires here. The first fetch comes from onLazyLoadOnce.
        tabLayoutLck.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                subType=tabBean.getList().get(tab.getPosition()).getSub_type().toString();
                if(tabBean.getList().get(tab.getPosition()).getTitle().equals("热门")){
                    hot="1";
                }else{
                    hot="0";
                }
                // The filter is set before the page resets to 1 and the fetch starts, so the
                // request uses the new sub-type and hot flag.
                getPresenter().setCondition(Integer.toString(tabBean.getType()),subType,date,matchStatus,hot);
                adapter.setCurrent(1);
                getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds 10dp spacing between match rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(10)));
        (adapter = new BaseAdapter<CompetitionBean.ListDTO>(R.layout.item_compertition) {


            @Override
            protected void convertView(BaseViewHolder helper, CompetitionBean.ListDTO listDTO) {
                helper.setText(R.id.tvLeagueName,listDTO.getMatch_name());
                ImageView imgHot=helper.getView(R.id.imgHot);
                GlideImgManager.glideLoader(getActivity(),listDTO.getHome_logo(),helper.getView(R.id.imgHome),0);
                GlideImgManager.glideLoader(getActivity(),listDTO.getAway_logo(),helper.getView(R.id.imgAway),0);
                helper.setText(R.id.tvHomeName,listDTO.getHome_name());
                helper.setText(R.id.tvHomeScore,listDTO.getHome_score());
                helper.setText(R.id.tvAwayName,listDTO.getAway_name());
                helper.setText(R.id.tvAwayScore,listDTO.getAway_score());
                TextView tvRedHandsel=helper.getView(R.id.tvRedHandsel);
                TextView tvLiveAnalyse=helper.getView(R.id.tvLiveAnalyse);
                TextView tvAnalyse=helper.getView(R.id.tvAnalyse);
                // A nonzero is_hc shows the red handsel button and registers its click. Zero hides
                // it.
                if(listDTO.getIs_hc()!=0){
                    helper.addOnClickListener(R.id.tvRedHandsel);
                    tvRedHandsel.setVisibility(View.VISIBLE);
                }else{
                    tvRedHandsel.setVisibility(View.GONE);
                }

                // Match data decides whether the analysis button shows and is clickable.
                if (listDTO.getIs_match_data()==0){
                    tvAnalyse.setVisibility(View.GONE);
                }else{
                    helper.addOnClickListener(R.id.tvAnalyse);
                    tvAnalyse.setVisibility(View.VISIBLE);
                }

                // The first analyse-live room type shows the prospect label with its icon.
                // setBounds is required because setCompoundDrawables uses the drawable's bounds as
                // given.
                if(listDTO.getRoom_type().equals("MATCH-FIRST-ANALYSE-LIVE")){
                    tvLiveAnalyse.setText(mContext.getString(R.string.prospect));
                    tvLiveAnalyse.setVisibility(View.VISIBLE);
                    Drawable drawableLeft = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.prospect);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    tvLiveAnalyse.setCompoundDrawables(drawableLeft, null, null, null);
                }else if(listDTO.getRoom_type().equals("MATCH-LAST-ANALYSE-LIVE")){
                    Drawable drawableLeft = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.review_and_summary);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    tvLiveAnalyse.setText(mContext.getString(R.string.summary));
                    tvLiveAnalyse.setCompoundDrawables(drawableLeft, null, null, null);
                    tvLiveAnalyse.setVisibility(View.GONE);
                }else{
                    tvLiveAnalyse.setVisibility(View.GONE);
                }

                // Live (1) and finished (2) matches show scores. Any other status shows the start
                // time and a want-see toggle whose icon reflects is_match_follow.
                if(listDTO.getMatch_status()==2|| listDTO.getMatch_status()==1){
                    helper.setVisible(R.id.tvHomeScore,true);
                    helper.setVisible(R.id.tvAwayScore,true);
                    helper.setVisible(R.id.tvStartTime,false);
                    helper.setVisible(R.id.tvWantSee,false);
                }else{
                    helper.setVisible(R.id.tvHomeScore,false);
                    helper.setVisible(R.id.tvAwayScore,false);
                    helper.setVisible(R.id.tvStartTime,true);
                    helper.setText(R.id.tvStartTime,listDTO.getShow_match_time());
                    helper.setVisible(R.id.tvWantSee,true);
                    helper.addOnClickListener(R.id.tvWantSee);
                    ImageView tvWantSee=helper.getView(R.id.tvWantSee);
                    if(listDTO.getIs_match_follow()==1){
                        tvWantSee.setImageResource(R.mipmap.want_see2);
                    }else{
                        tvWantSee.setImageResource(R.mipmap.want_see);
                    }
                    helper.addOnClickListener(R.id.tvWantSee);
                }

                // The animated hot icon needs both at least one anchor and a status other than 0.
                if(listDTO.getAnchor_list().size()>0 && listDTO.getMatch_status()!=0){
                    imgHot.setVisibility(View.VISIBLE);
                    Glide.with(CompetitionListFragment.this.getActivity()).load(R.mipmap.hot_gif_icon).into(imgHot);
                }else{
                    imgHot.setVisibility(View.GONE);
                }
                // For status 2 with is_hc or match data set, the red handsel button is relabelled
                // to statistics; other statuses get its own label back. Its visibility still comes
                // from the is_hc check above.
                if(listDTO.getMatch_status()==2){
                    if(listDTO.getIs_hc()==0 && listDTO.getIs_match_data()==0){
                        tvAnalyse.setVisibility(View.GONE);
                    }else{
                        tvRedHandsel.setText(mContext.getString(R.string.statistics));
                        Drawable drawableLeft = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.statistics);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                        tvRedHandsel.setCompoundDrawables(drawableLeft, null, null, null);
                    }
                }else{
                    tvRedHandsel.setText(mContext.getString(R.string.red_hand_sel));
                    tvRedHandsel.setCompoundDrawables(null, null, null, null);
                }


            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the follow request so that showFollowMatch updates this row when
                // the result comes back.
                checkPosition=position;
                CompetitionBean.ListDTO beanDto= (CompetitionBean.ListDTO) adapter.getData().get(position);
                if(R.id.tvWantSee==view.getId()){
                    // A user status of 10 gets the login prompt instead of a follow request.
                    if(CommonAppConfig.getInstance().getUserStatus()==10){//游客
                        showLoginDialog();
                        return;
                    }
                    // The current flag picks cancel or follow. The flag itself changes only in
                    // showFollowMatch, after the presenter reports back.
                    if(beanDto.getIs_match_follow()==1){
                        getPresenter().cancelFollowMatch(beanDto.getId());
                    }else{
                        getPresenter().followMatch(beanDto.getId());
                    }
                }else if(R.id.tvAnalyse==view.getId()){
                    AnalyseActivity.forward(getActivity(),beanDto.getId().toString());
                }else if(R.id.tvRedHandsel==view.getId()){
                    // Joins the names with "VS" and no spaces, e.g. home "A" and away "B" give
                    // "AVSB".
                    String matchTitle=beanDto.getHome_name()+"VS"+beanDto.getAway_name();
                    RedHandselListActivity.forward(getActivity(),beanDto.getClass_id().toString(),matchTitle);
                }

            }
        });

        // A row tap opens the anchor list only for the two analyse-live room types with at least
        // one anchor. Other taps do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompetitionBean.ListDTO beanDto= (CompetitionBean.ListDTO) adapter.getData().get(position);
                if(beanDto.getRoom_type().equals("MATCH-FIRST-ANALYSE-LIVE") || beanDto.getRoom_type().equals("MATCH-LAST-ANALYSE-LIVE")){
                    if(beanDto.getAnchor_list().size()>0){
                        MatchAnchorActivity.forward(getActivity(),beanDto);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.openLoadAndRefresh(getPresenter(), true);
        // Initial filter: first sub-type, today's date, matchStatus 0 and hot "0". The fetch
        // itself waits for onLazyLoadOnce.
        getPresenter().setCondition(Integer.toString(tabBean.getType()),subType,date,matchStatus,hot);
        getPresenter().setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching none of the three buttons leaves matchStatus unchanged but still
                // restarts paging and re-queries.
                if(checkedId==R.id.rbLiveIng){
                    matchStatus=1;
                }
                if(checkedId==R.id.rbNotLive){
                    matchStatus=0;
                }
                if(checkedId==R.id.rbAlreadyOver){
                    matchStatus=2;
                }

                adapter.setCurrent(1);
                getPresenter().setCondition(Integer.toString(tabBean.getType()),subType,date,matchStatus,hot);
                getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
            }
        });

        // The empty view stays hidden until the presenter calls showNotData.
        layoutNotData.setVisibility(View.GONE);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // First fetch, using the page held by the adapter and the filter set in init.
        getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void showLoading(boolean loading) {
        loadingProgress(loading);
    }

    @Override
    public void showError(String msg, String code) {
    }


    @Override
    public void release() {
    }

    @Override
    public ICompetitionListPresenter createPresenter() {
        return new ICompetitionListPresenter(this,new ApiModel(getActivity()));
    }

    @OnClick(R.id.tvDate)
    public void onClick() {
        // The picker and its listener are created once; later taps only show it again.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The callback parameter is named date and hides the field, hence the explicit
                    // outer this.
                    CompetitionListFragment.this.date=DateFormatUtil.getCompetitionDate2(date);
                    tvDate.setText(DateFormatUtil.getCompetitionDate(date));
                    // Rows from the old date are cleared and paging restarts from page 1 before the
                    // new query, so they don't show while it loads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setCurrent(1);
                    getPresenter().setCondition(Integer.toString(tabBean.getType()),subType,CompetitionListFragment.this .date,matchStatus,hot);
                    getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());

                }
            }).build();
        }
        pvTime.show();
    }

    @Override
    public void showNotData(boolean isRefresh) {
        // True shows the empty layout and false hides it; the list itself is left as it is.
        layoutNotData.setVisibility(isRefresh?View.VISIBLE:View.GONE);
    }

    @Override
    public void showFollowMatch() {
        // Flips the saved row's flag: 1 becomes 0, and any other value becomes 1. It then redraws
        // only that row and posts FOLLOW_MATCH so other listeners can refresh.
        CompetitionBean.ListDTO  beanDto= adapter.getData().get(checkPosition);
        adapter.getData().get(checkPosition).setIs_match_follow(beanDto.getIs_match_follow()==1?0:1);
        adapter.notifyItemChanged(checkPosition);
        EventUtils.post("FOLLOW_MATCH");
    }

    private void showLoginDialog() {
        // Built on the first guest tap and reused. The cancel button has no listener; the login
        // button opens LoginActivity and finishes the host activity.
        if (myDialog == null) {
            myDialog = new AlertDialog(getActivity()).builder();
            myDialog.setGone()
                    .setTitle(getString(R.string.dialog_tip))
                    .setMsg(getString(R.string.login_hint))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.login_immediately_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.forward(getContext());
                            getActivity().finish();
                        }
                    });
        }
        myDialog.show();
    }


}
