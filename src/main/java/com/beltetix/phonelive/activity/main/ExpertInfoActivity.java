/*
 * Shows one expert's profile screen. It reads alias and user_id from the launching intent, then
 * asks the presenter for four things: the profile, the scheme tags, the newest articles and a
 * paged history list. Each presenter callback to a show method fills its own views. Most header
 * views sit in a separately inflated head layout that is passed to the history adapter, while the
 * back button, title and top bar come from the activity layout. The history list's scroll offset
 * drives the top bar: its background fades in as the list scrolls, and the title appears once the
 * head has scrolled past.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.ExpertInfoHistoryBean;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IExpertInfo;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IExpertInfoPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.adapter.SchemeAdapter;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class ExpertInfoActivity extends MvpActivity<IExpertInfo.IView, IExpertInfoPresenter> implements IExpertInfo.IView, View.OnClickListener {


    private RoundedImageView imgPhoto;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvSlogan;
    private LinearLayout lineSkilled;
    private RecyclerView rvScheme;
    private RecyclerView rvNewScheme;
    private RecyclerView rvHistoryScheme;
    private ConstraintLayout headView;
    private TextView tvNewSchemeHint;
    /**
     * Backing list for the horizontal scheme tags. showSchemeList appends to it, and click
     * positions index into it, so it must remain the adapter's data list.
     */
    private List<SchemeBean> mlist = new ArrayList<>();
    private BaseAdapter<SchemeBean> adapter;
    private SchemeAdapter newSchemeAdapter;
    private SchemeAdapter historySchemeAdapter;
    /**
     * Backing list shared with newSchemeAdapter; showNewArticleList appends to it before notifying
     * the adapter.
     */
    private List<AnalyseDataBean> aList = new ArrayList<>();
    private ImageView imgBack;
    private RelativeLayout rlHead;
    private TextView tvTitle;
    private ConstraintLayout constraintLayout;
    /**
     * Running sum of the history list's vertical scroll deltas, in pixels. Only onScrolled changes
     * it.
     */
    private int scrollY;
    /**
     * Scroll distance at which the top bar becomes fully opaque: the head content height minus the
     * top bar height. It is set once, after layout.
     */
    private int height;
    private String alias;
    private String user_id;

    /**
     * Starts the screen with the expert's alias and user id as extras. The intent is built on the
     * application context, but it is started from the caller's context.
     */
    public static void forward(Context mContext, String alias, String uid) {
        Intent intent = new Intent(CommonAppContext.sInstance, ExpertInfoActivity.class);
        intent.putExtra("alias", alias);
        intent.putExtra("user_id", uid);
        mContext.startActivity(intent);
    }


    @Override
    public IExpertInfoPresenter createPresenter() {
        return new IExpertInfoPresenter(this, new ApiModel(this), alias);
    }

    @Override
    public void init() {
        // Inflated with a null parent, so the head is not attached here. Apart from the view
        // lookups below, its only use is being passed to the history adapter.
        headView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_head_expertinfo, null);
        alias = getIntent().getStringExtra("alias");
        user_id = getIntent().getStringExtra("user_id");
        imgPhoto = headView.findViewById(R.id.imgPhoto);
        tvName = headView.findViewById(R.id.tvName);
        tvSlogan = headView.findViewById(R.id.tvSlogan);
        tvDesc = headView.findViewById(R.id.tvDesc);
        lineSkilled = headView.findViewById(R.id.lineSkilled);
        rvScheme = headView.findViewById(R.id.rvScheme);
        rvNewScheme = headView.findViewById(R.id.rvNewScheme);
        tvNewSchemeHint = headView.findViewById(R.id.tvNewSchemeHint);
        rvHistoryScheme = findViewById(R.id.rvHistoryScheme);
        rlHead = findViewById(R.id.rlHead);
        tvTitle = findViewById(R.id.tvTitle);
        constraintLayout = headView.findViewById(R.id.constraintLayout);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // Requests the profile as soon as user_id has been read; showExpertInfo fills the head
        // views when the reply arrives.
        getPresenter().getExpertInfo(user_id);
        // The top bar starts fully transparent, and only the scroll listener below raises its
        // alpha.
        rlHead.getBackground().setAlpha(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvScheme.setLayoutManager(linearLayoutManager);
        (adapter = new BaseAdapter<SchemeBean>(R.layout.item_scheme, mlist) {
            @Override
            protected void convertView(BaseViewHolder helper, SchemeBean item) {
                TextView tvTab = helper.getView(R.id.tvTab);
                tvTab.setText(item.getValue());
                if (item.getType() == 3) {
                    tvTab.setBackground(ExpertInfoActivity.this.getContext().getDrawable(R.drawable.shape_oval_bg_color_b3bdc7));
                }
                if (item.getType() == 1) {
                    tvTab.setBackground(ExpertInfoActivity.this.getContext().getDrawable(R.drawable.shape_oval_bg_color_fd820e));
                }
                if (item.getType() == 2) {
                    tvTab.setBackground(ExpertInfoActivity.this.getContext().getDrawable(R.drawable.shape_oval_bg_color_fd2323));
                }
            }
        }).openLoadAnimation(3);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mlist directly because mlist is the adapter's data. The
                // detail screen gets this expert's alias and user id along with the article id.
                SchemeDetailsActivity.forward(getContext(), mlist.get(position).getArticle_id(), alias, user_id);
            }
        });
        rvScheme.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager01 = new LinearLayoutManager(this);
        linearLayoutManager01.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewScheme.setLayoutManager(linearLayoutManager01);
        newSchemeAdapter = new SchemeAdapter(aList);
        rvNewScheme.setAdapter(newSchemeAdapter);

        LinearLayoutManager linearLayoutManager02 = new LinearLayoutManager(this);
        linearLayoutManager01.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistoryScheme.setLayoutManager(linearLayoutManager02);
        // The history adapter receives the head view and, on the next line, the presenter for
        // loading and refreshing pages.
        historySchemeAdapter = new SchemeAdapter(headView);
        historySchemeAdapter.openLoadAndRefresh(getPresenter(), true);
        historySchemeAdapter.setUser_id(user_id);
        rvHistoryScheme.setAdapter(historySchemeAdapter);
        getPresenter().getSchemeList(alias);
        // The adapter is registered with the presenter before the first page is requested with the
        // adapter's current page and page size.
        getPresenter().setAdapter(historySchemeAdapter);
        getPresenter().getListData(historySchemeAdapter.getCurrent(), historySchemeAdapter.getPageSize());
        getPresenter().getNewArticleList();

        // View heights are zero until layout has run, so height is measured in a posted runnable;
        // until that runnable runs, height stays 0.
        constraintLayout.post(new Runnable() {
            @Override
            public void run() {
                height = constraintLayout.getHeight() - rlHead.getHeight();
            }
        });

        rvHistoryScheme.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while the content moves up, so scrollY grows as the user scrolls
                // down the list.
                scrollY += dy;
                if (scrollY > 1 && scrollY < height) {
                    // Alpha scales linearly with the offset. For example, with height 400 and
                    // scrollY 100, alpha is (int)(100 / 400.0 * 255) = 63.
                    int alpha = (int) (scrollY / (double) height * 255);
                    rlHead.getBackground().setAlpha(alpha);
                }
                // The title is hidden only when the list is back exactly at the top.
                if (scrollY == 0) {
                    tvTitle.setVisibility(View.GONE);
                }
                if (scrollY > height) {
                    // Once the bar is fully opaque, later scroll events past the threshold return
                    // without touching the views again.
                    if (rlHead.getBackground().getAlpha() == 255) {
                        return;
                    }
                    rlHead.getBackground().setAlpha(255);
                    tvTitle.setVisibility(View.VISIBLE);
                }


            }
        });


    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expertinfo;
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }


    @Override
    public void showError(String msg, String code) {

    }


    @Override
    public void showLoading(boolean isLoading) {
        super.loadingProgress(isLoading);
    }

    @Override
    public void showExpertInfo(ExpertInfoBean bean) {
        // The nickname fills both the head and the top bar title, so the title shows it once it
        // becomes visible.
        ImgLoader.displayAvatar(this, bean.getAvatar(), imgPhoto);
        tvName.setText(bean.getNickname());
        tvTitle.setText(bean.getNickname());
        tvSlogan.setText(bean.getSlogan());
        tvDesc.setText(bean.getDesc());
        // A good_at value of "0" adds no skill tags. Any other value is split on commas, so "A,B"
        // gives two tags.
        if (!bean.getGood_at().equals("0")) {
            String[] tab = bean.getGood_at().split(",");
            for (int i = 0; i < tab.length; i++) {
                // Inflated with a null parent, the tag has no layout params until addView gives it
                // LinearLayout ones. That is why the params are read and cast only after the tag
                // is added.
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_info_tab, null);
                tv.setText(tab[i]);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_df7d00));
                tv.setBackground(getContext().getDrawable(R.drawable.shape_frame_color_df7d00));
                lineSkilled.addView(tv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // The margin is set in raw pixels, not dp.
                layoutParams.leftMargin = 4;
                tv.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void showNewArticleList(ExpertInfoHistoryBean bean) {
        // A missing or empty list leaves the hint and the list unchanged. Otherwise the item count
        // is formatted into new_scheme; 3 articles pass "3".
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            tvNewSchemeHint.setText(String.format(getString(R.string.new_scheme), Integer.toString(bean.getList().size())));
            aList.addAll(bean.getList());
            newSchemeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSchemeList(List<SchemeBean> list) {
        // Appends rather than replaces, so a second call adds its tags after those already shown.
        mlist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void release() {

    }
}
