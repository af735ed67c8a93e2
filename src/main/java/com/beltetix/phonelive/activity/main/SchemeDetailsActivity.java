/*
 * Shows one expert's scheme: its title, date and HTML body, the matches it covers with their
 * betting options, the expert's profile, and a strip of the expert's recent results. forward packs
 * three ids into the intent, and init reads them back, binds the views and fires three independent
 * presenter requests, one per id. The presenter answers through showSchemeDetails, showExpertInfo
 * and showSchemeList, each filling only its own views, so the answers can arrive in any order. The
 * match list nests one RecyclerView per match, and each of its rows adds one inflated tab per
 * option into a LinearLayout.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.bean.SchemeDetailsBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ISchemeDetails;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ISchemeDetailsPresenter;
import com.beltetix.common.utils.DateFormatUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.List;

public class SchemeDetailsActivity extends MvpActivity<ISchemeDetails.IView, ISchemeDetailsPresenter> implements ISchemeDetails.IView, View.OnClickListener {
    private TextView tvTitle, tvDate, tvRate, tvName, tvJob, tvPerformance, tvIntroduceInfo, tvLook;
    private ImageView imgBack;
    private RecyclerView rvScoreDetails, rvPerformance;
    private RoundedImageView imgPhoto;
    private String article_id, alias, user_id;

    /**
     * Starts this screen with the three ids it needs: article_id selects the scheme, user_id the
     * expert and alias the recent-results list. The intent is built against the application
     * context, but the caller's context is the one that launches it.
     */
    public static void forward(Context context, String article_id, String alias, String user_id) {
        Intent intent = new Intent(CommonAppContext.sInstance, SchemeDetailsActivity.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("alias", alias);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_schemeinfo;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ISchemeDetailsPresenter createPresenter() {
        return new ISchemeDetailsPresenter(this, new ApiModel(this));
    }

    @Override
    public void init() {
        // getStringExtra gives null for a missing key, and that null is what gets passed to the
        // presenter below.
        article_id = getIntent().getStringExtra("article_id");
        alias = getIntent().getStringExtra("alias");
        user_id = getIntent().getStringExtra("user_id");
        tvTitle=findViewById(R.id.tvTitle);
        tvDate=findViewById(R.id.tvDate);
        tvLook=findViewById(R.id.tvLook);
        tvName=findViewById(R.id.tvName);
        tvJob=findViewById(R.id.tvJob);
        tvRate=findViewById(R.id.tvRate);
        rvScoreDetails=findViewById(R.id.rvScoreDetails);
        tvDate=findViewById(R.id.tvDate);
        rvPerformance=findViewById(R.id.rvPerformance);
        imgBack=findViewById(R.id.imgBack);
        tvPerformance=findViewById(R.id.tvPerformance);
        tvIntroduceInfo=findViewById(R.id.tvIntroduceInfo);
        imgPhoto=findViewById(R.id.imgPhoto);
        // setHasFixedSize tells RecyclerView that its size does not depend on the adapter
        // contents, and with nested scrolling off this list does not take scroll gestures itself.
        rvScoreDetails.setHasFixedSize(true);
        rvScoreDetails.setNestedScrollingEnabled(false);
        imgBack.setOnClickListener(this);
        //获取专家方案详情
        getPresenter().getSchemeDetails(article_id);
        //获取专家信息
        getPresenter().getExpertInfo(user_id);
        //获取专家近期表现
        getPresenter().getSchemeList(alias);
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void release() {

    }

    @Override
    public void showSchemeDetails(SchemeDetailsBean info) {
        // created_at is shown as month-day and 24-hour time, with no year.
        tvDate.setText(DateFormatUtil.timetodate(info.getCreated_at(), "MM-dd HH:mm"));
        // The title is only set when a hit-rate value is present, and the literal text "null"
        // counts as missing; in both of those cases tvTitle keeps whatever text it already had.
        if (info.getHit_rate_value()!=null&&!info.getHit_rate_value().equals("null")) {
            String hit_rate_value = info.getHit_rate_value();
            String title = info.getTitle();
            Spannable titleText = new SpannableString("["+hit_rate_value+"]"+title);
            // The colored span covers the value plus its two brackets. For a value "80%" of length
            // 3, end is 5, so "[80%]" is colored and the title after it keeps the default color.
            int end=info.getHit_rate_value().length()+2;
            titleText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_269eff)), 0,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(titleText);
        }
        if (info.getContent() != null) {
            // The content is HTML and is rendered as styled text; a null content leaves the intro
            // text as it was.
            tvIntroduceInfo.setText(Html.fromHtml(info.getContent()));
        }
        // A new layout manager and adapter are made on every call, so a repeated response replaces
        // the list instead of adding to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvScoreDetails.setLayoutManager(linearLayoutManager);
        BaseAdapter<SchemeDetailsBean.MatchListDTO> gameTypeAdapter = new BaseAdapter<SchemeDetailsBean.MatchListDTO>(R.layout.item_game_forecast_panel, info.getMatch_list()) {
            @Override
            protected void convertView(BaseViewHolder helper, SchemeDetailsBean.MatchListDTO bean) {
                // Each match row holds its own vertical list of plays, and it gets a fresh layout
                // manager and adapter every time the row is bound.
                RecyclerView rvScoreOdds = helper.getView(R.id.rvScoreOdds);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvScoreOdds.setLayoutManager(linearLayoutManager);
                ImageView imgHomeCourtIcon = helper.getView(R.id.imgHomeCourtIcon);
                ImageView imgVisitingFieldIcon = helper.getView(R.id.imgVisitingFieldIcon);
                helper.setText(R.id.tvHomeCourtName, bean.getHome_name());
                helper.setText(R.id.tvVisitingFieldName, bean.getGuest_name());
                helper.setText(R.id.tvScoreLeft, bean.getHome_score());
                helper.setText(R.id.tvScoreRight, bean.getGuest_score());
                // Shown as jc_num, league name and match time joined by " | ".
                helper.setText(R.id.tvPlayTime, bean.getJc_num() + " | " + bean.getLeague_name() + " | " + bean.getMatch_time());
                // Status 1, 2 and 3 map to not started, underway and over; any other value leaves
                // tvState untouched.
                if (bean.getMatch_status() == 1) {
                    helper.setText(R.id.tvState, mContext.getString(R.string.not_start));
                }
                if (bean.getMatch_status() == 2) {
                    helper.setText(R.id.tvState, mContext.getString(R.string.underway));
                }
                if (bean.getMatch_status() == 3) {
                    helper.setText(R.id.tvState, mContext.getString(R.string.already_over));
                }
                ImgLoader.displayAvatar(mContext, bean.getHome_icon(), imgHomeCourtIcon);
                ImgLoader.displayAvatar(mContext, bean.getGuest_icon(), imgVisitingFieldIcon);
                BaseAdapter<SchemeDetailsBean.MatchListDTO.PlayVoListDTO> horizontalAdapter = new
                        BaseAdapter<SchemeDetailsBean.MatchListDTO.PlayVoListDTO>(R.layout.item_scheme_details_odds, bean.getPlay_vo_list()) {
                            @Override
                            protected void convertView(BaseViewHolder helper, SchemeDetailsBean.MatchListDTO.PlayVoListDTO item) {
                                helper.setText(R.id.tvConcedePoints, item.getPlay_name());
                                helper.setText(R.id.tvConcedePointsNumber, item.getConcede());
                                ImageView imgGameState = (ImageView) helper.getView(R.id.imgGameState);
                                // The badge follows the whole scheme, not this play. It is hidden
                                // when the scheme's hit-rate value equals the not_started string,
                                // shows not_win when iswin is "0", and shows win for any other
                                // iswin, null included.
                                if (getString(R.string.not_started).equals(info.getHit_rate_value())) {
                                    imgGameState.setVisibility(View.GONE);
                                } else {
                                    if (info.getIswin() != null && info.getIswin().equals("0")) {
                                        imgGameState.setImageResource(R.mipmap.not_win);
                                    } else {
                                        imgGameState.setImageResource(R.mipmap.win);
                                    }
                                }
                                LinearLayout lineTan = (LinearLayout) helper.getView(R.id.lineTab);
                                // One tab per option of this play is inflated and appended to
                                // lineTab; an empty option list adds none.
                                for (int i = 0; i < item.getItem_vo_list().size(); i++) {
                                    RelativeLayout scoreTab = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_scheme_details_scoretab, null);
                                    TextView tvOdds = scoreTab.findViewById(R.id.tvOdds);
                                    TextView tvTabTitle = scoreTab.findViewById(R.id.tvTabTitle);
                                    ImageView imgSelectTab = scoreTab.findViewById(R.id.imgSelectTab);
                                    // The check mark appears only on the option whose
                                    // play_item_code equals getR(); when getR() is null, no tab is
                                    // marked.
                                    if (item.getR() == null) {
                                        imgSelectTab.setVisibility(View.GONE);
                                    } else {
                                        if (item.getR().equals(item.getItem_vo_list().get(i).getPlay_item_code())) {
                                            imgSelectTab.setVisibility(View.VISIBLE);
                                        } else {
                                            imgSelectTab.setVisibility(View.GONE);
                                        }
                                    }
                                    tvTabTitle.setText(item.getItem_vo_list().get(i).getPlay_item_name());
                                    tvOdds.setText(item.getItem_vo_list().get(i).getOdds());
                                    lineTan.addView(scoreTab);
                                    // The tab is inflated without a parent, so it only has
                                    // LinearLayout params after addView has run, and reading them
                                    // earlier would give null. The margin of 4 is in raw pixels.
                                    LinearLayout.LayoutParams scoreTabLayoutParams = (LinearLayout.LayoutParams) scoreTab.getLayoutParams();
                                    scoreTabLayoutParams.leftMargin = 4;
                                    scoreTab.setLayoutParams(scoreTabLayoutParams);
                                }
                            }
                        };
                rvScoreOdds.setAdapter(horizontalAdapter);
            }
        };
        rvScoreDetails.setAdapter(gameTypeAdapter);

    }

    @Override
    public void showExpertInfo(ExpertInfoBean info) {
        ImgLoader.displayAvatar(this, info.getAvatar(), imgPhoto);
        tvName.setText(info.getNickname());
        tvJob.setText(info.getSlogan());
        // hit_rate is a fraction, and the cast truncates rather than rounds. For example, 0.756
        // becomes 75.6 and is shown as "75".
        int rateValueInt = (int) (info.getHit_rate() * 100);
        tvRate.setText(Integer.toString(rateValueInt));
        tvPerformance.setText(info.getBest_win());
    }

    @Override
    public void showSchemeList(List<SchemeBean> data) {
        // The recent-results strip scrolls horizontally and gets a new adapter on each response.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPerformance.setLayoutManager(linearLayoutManager);
        BaseAdapter<SchemeBean> schemeBeanBaseAdapter = new BaseAdapter<SchemeBean>(R.layout.item_scheme_details, data) {
            @Override
            protected void convertView(BaseViewHolder helper, SchemeBean item) {
                TextView tvTab = helper.getView(R.id.tvTab);
                // Items without a value are left blank and unstyled. For the rest, the type picks
                // the oval: 0 or 3 use the b3bdc7 oval, 1 uses the fd820e oval with text size x8,
                // and 2 uses the fd2323 oval; any other type gets only the text.
                if (item.getValue() != null) {
                    if (item.getType() == 3 ||item.getType()==0) {
                        tvTab.setBackground(getContext().getDrawable(R.drawable.shape_oval_bg_color_b3bdc7));
                    }
                    if (item.getType() == 1) {
                        // getDimension already returns pixels, so the size is set in
                        // COMPLEX_UNIT_PX to keep it from being scaled a second time.
                        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x8));
                        tvTab.setBackground(getContext().getDrawable(R.drawable.shape_oval_bg_color_fd820e));
                    }
                    if (item.getType() == 2) {
                        tvTab.setBackground(getContext().getDrawable(R.drawable.shape_oval_bg_color_fd2323));
                    }
                    tvTab.setText(item.getValue());
                }
            }
        };
        rvPerformance.setAdapter(schemeBeanBaseAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in init.
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
