/*
 * Drives a search screen with three panels: a condition panel with search history, hot terms and
 * recommended live rooms; a results panel with anchors and live rooms; and a not-found panel. init
 * wires every list, listener and tab, restores history saved through SPHelper under "StrList",
 * then asks the presenter for recommended rooms and hot terms. A search starts from the keyboard
 * search action, a history or hot-term tap, or a tab change, and always sends the field's text
 * with the current type. The presenter answers through the Search.IView callbacks, which switch
 * panel visibility by hand and fill the adapters.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.library.flowlayout.FlowLayoutManager;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.SearchAllBean;
import com.beltetix.common.bean.SearchLiveBean;
import com.beltetix.common.bean.SearchUserBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.Search;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.SearchPresenter;
import com.beltetix.common.utils.GlideImgManager;
import com.beltetix.common.utils.RoomTypeUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.live.utils.IntenetUtil;
import com.beltetix.main.utils.SPHelper;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.adapter.CommonRecyclerViewAdapter;
import com.beltetix.phonelive.adapter.CommonRecyclerViewHolder;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewSearchActivity extends MvpActivity<Search.IView, SearchPresenter> implements Search.IView {

    @BindView(R.id.rvHotSearch)
    RecyclerView rvHotSearch;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rv_sousuo)
    RecyclerView rv_sousuo;
    @BindView(R.id.rvHotLive)
    RecyclerView rvHotLive;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rvSearchLive)
    RecyclerView rvSearchLive;
    @BindView(R.id.layoutNotSearch)
    LinearLayout layoutNotSearch;
    @BindView(R.id.layoutSearchCondition)
    LinearLayout layoutSearchCondition;
    @BindView(R.id.layoutSearchData)
    LinearLayout layoutSearchData;
    @BindView(R.id.rvSearchAnchor)
    RecyclerView rvSearchAnchor;
    @BindView(R.id.tvAnchorTip)
    TextView tvAnchorTip;
    @BindView(R.id.tvLiveTip)
    TextView tvLiveTip;
    //搜索历史
    private CommonRecyclerViewAdapter<String> mStrAdapter;
    /**
     * Backing list of mStrAdapter, oldest entry first and capped at 8. Each edit is followed by
     * notifyDataSetChanged, and each change to saved history by a write to SPHelper under
     * "StrList", so the list, the screen and storage stay in step.
     */
    private List<String> mStrList = new ArrayList<>();

    //搜索类型：0.全部；1.主播；2.直播
    private int type = 0;
    /**
     * Chips for hot search terms; showHotSearch appends to its data.
     */
    private BaseAdapter<String> hotSearchTabAdapter;
    /**
     * Two-column grid of recommended live rooms in the condition panel; showRecommendLiveList
     * fills it.
     */
    private BaseAdapter<RecommendLiveBean> hotLiveAdapter;
    /**
     * Live-room results; cleared before each keyboard search and replaced by showSearchLiveList.
     */
    private BaseAdapter<SearchLiveBean> searLiveAdapter;
    /**
     * Anchor results; cleared before each keyboard search and replaced by showSearchUserList.
     */
    private BaseAdapter<SearchUserBean> searUserAdapter;


    @Override
    public SearchPresenter createPresenter() {
        // Passes this activity both as the view that receives callbacks and as the context for
        // ApiModel.
        return new SearchPresenter(this,new ApiModel(this));
    }

    /**
     * Touches every bound field, so it must run after binding. Adapters are attached first, and
     * the two presenter requests fire last, so their callbacks find hotLiveAdapter and
     * hotSearchTabAdapter already set.
     */
    @Override
    public void init() {

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Puts 12 dp of spacing between the flow-laid history chips, converted to pixels by dp2px.
        rv_sousuo.addItemDecoration(new SpaceItemDecoration(dp2px(12)));
        rv_sousuo.setLayoutManager(flowLayoutManager);
        mStrAdapter = new CommonRecyclerViewAdapter<String>(this,mStrList) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, String s, int position) {
                holder.setText(R.id.tvText, s);
            }

            @Override
            public int getLayoutViewId(int type) {
                return R.layout.item_sousuo_text;
            }
        };

        // The screen opens on the condition panel; only the presenter callbacks and the text
        // watcher switch panels later.
        layoutSearchCondition.setVisibility(View.VISIBLE);
        mStrAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A history tap fills the field, puts the cursor at its end and searches at once
                // with the current tab type. Unlike the keyboard path, it neither clears old
                // results nor edits history.
                et_text.setText(mStrList.get(position));
                et_text.setSelection(et_text.getText().toString().length());
                getPresenter().startSearch(et_text.getText().toString(),type);
            }
        });
        rv_sousuo.setAdapter(mStrAdapter);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the shared list in place, then saves the empty list so the next launch
                // restores no history.
                mStrList.clear();
                SPHelper.setObjectToShare(NewSearchActivity.this,"StrList",mStrList);
                mStrAdapter.notifyDataSetChanged();
            }
        });

        // Restores saved history; the cast relies on the stored object being the string list this
        // activity writes.
        if (SPHelper.getObjectFromShare(this, "StrList") != null) {
            mStrList.addAll((Collection<? extends String>) SPHelper.getObjectFromShare(this, "StrList"));
            mStrAdapter.notifyDataSetChanged();
        }


        rvSearchLive.setLayoutManager(new GridLayoutManager(this,2));
        searLiveAdapter = new BaseAdapter<SearchLiveBean>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, SearchLiveBean item) {
                GlideImgManager.glideLoader(NewSearchActivity.this.getContext(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());

                // The league label is shown only for a non-null, non-empty name, and hidden
                // otherwise so a recycled cell never keeps an earlier row's name.
                if (item.getLeague_name()!=null&&!item.getLeague_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeague_name());
                } else {
                    helper.setVisible(R.id.tv_league_name, false);
                }
                // An empty tab name from RoomTypeUtils hides the room-type badge; any other name
                // is shown in it.
                String typeTabName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (typeTabName.equals("")){
                    helper.setVisible(R.id.tvRoomType,false);
                }else {
                    helper.setVisible(R.id.tvRoomType,true);
                    helper.setText(R.id.tvRoomType,typeTabName);

                }
                // Every bound cell loads the same animated hot icon from resources.
                Glide.with(NewSearchActivity.this.getContext()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));
            }
        };
        searLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When getNetworkState returns 0, the tap only shows a network-error toast and no
                // room is opened.
                if (IntenetUtil.getNetworkState(NewSearchActivity.this.getContext()) == 0) {
                    ToastUtil.show(NewSearchActivity.this.getString(R.string.network_error));
                    return;
                }
                SearchLiveBean bean = searLiveAdapter.getData().get(position);
                // Opens the tapped result's room, passing its id as a string.
                LiveAudienceActivity.forward(NewSearchActivity.this.getContext(),bean.getRoom_id().toString());
            }
        });
        rvSearchLive.setAdapter(searLiveAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searUserAdapter = new BaseAdapter<SearchUserBean>(R.layout.item_history_watch) {
            @Override
            protected void convertView(BaseViewHolder helper, SearchUserBean item) {

                ImgLoader.displayAvatar(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.imgAvatar));
                helper.setText(R.id.tv_name,item.getNicename());
                helper.setText(R.id.tvRoomId,String.format(mContext.getString(R.string.room_number),Integer.toString(item.getRoom_id())));

            }
        };
        searUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchUserBean bean = searUserAdapter.getData().get(position);
                // An anchor whose islive is 0 gets a toast instead of opening the room.
                if (bean.getIslive() == 0){
                    ToastUtil.show(R.string.anchor_leave);
                    return;
                }
                LiveAudienceActivity.forward(NewSearchActivity.this.getContext(),bean.getRoom_id().toString());
            }
        });
        rvSearchAnchor.setLayoutManager(linearLayoutManager);
        rvSearchAnchor.setAdapter(searUserAdapter);
        et_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns false for other actions and for blank text, so the system keeps its
                // default handling; it returns true only once a search has started.
                boolean handled = false;
                String text;
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Trimmed, so "  abc " is searched and stored as "abc", and whitespace-only
                    // input counts as empty.
                    text = et_text.getText().toString().trim();
                    if (text.equals("")) {
                        ToastUtil.show(R.string.content_empty);
                        return handled;
                    }

                    // Hides the soft keyboard using the window token of the focused view.
                    InputMethodManager imm = (InputMethodManager) et_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(NewSearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Clears the old results before the request, so a previous term's results are
                    // not shown while the new one loads.
                    searUserAdapter.getData().clear();
                    searUserAdapter.notifyDataSetChanged();
                    searLiveAdapter.getData().clear();
                    searLiveAdapter.notifyDataSetChanged();
                    getPresenter().startSearch(text,type);
                    // Scans the whole history; a term already present stays where it is rather
                    // than moving to the end.
                    boolean inHistory = false;

                    if (mStrList.size() != 0) {
                        for (String str : mStrList) {
                            if (str.equals(text)) {
                                inHistory = true;
                            }
                        }
                    }

                    if (!inHistory) {
                        // Caps history at 8. With entries a to h, searching "i" drops a and
                        // appends i, giving b to i.
                        if (mStrList.size() >= 8) {
                            mStrList.remove(0);
                        }
                        mStrList.add(text);
                        SPHelper.setObjectToShare(NewSearchActivity.this,"StrList",mStrList);
                        mStrAdapter.notifyDataSetChanged();
                    }
                    handled = true;
                }
                return handled;
            }

        });

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // When the field is emptied while the condition panel is hidden, the screen
                // returns to the condition panel. Typing while it is already visible changes
                // nothing.
                if (charSequence.toString().equals("") && layoutSearchCondition.getVisibility() == View.GONE){
                    layoutSearchData.setVisibility(View.GONE);
                    layoutNotSearch.setVisibility(View.GONE);
                    layoutSearchCondition.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tab positions 0, 1 and 2 follow the tabs array order and are used directly as the search
        // type, so reordering tabs changes the type sent.
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the type even when the field is empty, so the next search from any path
                // uses the chosen tab.
                type = tab.getPosition();
                if (et_text.getText().toString().equals("")){
                    return;
                }
                getPresenter().startSearch(et_text.getText().toString(),type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvHotLive.setLayoutManager(gridLayoutManager);
        hotLiveAdapter = new BaseAdapter<RecommendLiveBean>(R.layout.item_live_tab) {
            @Override
            protected void convertView(BaseViewHolder helper, RecommendLiveBean item) {
                GlideImgManager.glideLoader(NewSearchActivity.this.getContext(), item.getCover_url(), (ImageView) helper.getView(R.id.iv_head), 8);
                helper.setText(R.id.tvLeague, item.getClass_name());
                helper.setText(R.id.tv_user_nicename, item.getUser().getNick_name());
                helper.setText(R.id.tv_hot_val, item.getUser().getHot_val().toString());
                helper.setText(R.id.tv_title, item.getTitle());
                // The league label is hidden when the name is the empty string and shown with the
                // name otherwise.
                if (item.getLeagues_name().equals("")) {
                    helper.setVisible(R.id.tv_league_name, false);
                } else {
                    helper.setVisible(R.id.tv_league_name, true);
                    helper.setText(R.id.tv_league_name, item.getLeagues_name());
                }
                String typeTabName = RoomTypeUtils.getTypeTabName(item.getRoom_type());
                if (typeTabName.equals("")){
                    helper.setVisible(R.id.tvRoomType,false);
                }else {
                    helper.setVisible(R.id.tvRoomType,true);
                    helper.setText(R.id.tvRoomType,typeTabName);

                }
                Glide.with(NewSearchActivity.this.getContext()).load(R.mipmap.hot_gif_icon2).into((ImageView) helper.getView(R.id.imgHot));
            }
        };
        hotLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (IntenetUtil.getNetworkState(NewSearchActivity.this.getContext()) == 0) {
                    ToastUtil.show(NewSearchActivity.this.getString(R.string.network_error));
                    return;
                }
                RecommendLiveBean bean = hotLiveAdapter.getData().get(position);
                // Recommended rooms open with both room id and class id, whereas search results
                // pass only the room id.
                LiveAudienceActivity.forward(NewSearchActivity.this.getContext(),bean.getRoom_id().toString(),bean.getClass_id().toString());
            }
        });
        rvHotLive.setAdapter(hotLiveAdapter);

        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        rvHotSearch.addItemDecoration(new SpaceItemDecoration(dp2px(12)));
        rvHotSearch.setLayoutManager(flowLayoutManager1);
        hotSearchTabAdapter = new BaseAdapter<String>(R.layout.item_sousuo_text) {
            @Override
            protected void convertView(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvText, item);
            }
        };
        rvHotSearch.setAdapter(hotSearchTabAdapter);
        hotSearchTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot-term tap works like a history tap: it fills the field, places the cursor
                // and searches with the current type, without adding to history.
                et_text.setText(hotSearchTabAdapter.getData().get(position));
                et_text.setSelection(et_text.getText().toString().length());
                getPresenter().startSearch(et_text.getText().toString(),type);
            }
        });
        // Neither request returns data here; results arrive later through showRecommendLiveList
        // and showHotSearch.
        getPresenter().getRecommendLiveList();

        getPresenter().getHotSearch();
    }

    /**
     * Switches to the not-found panel and empties the live results; anchor results are left in
     * their adapter but their panel is hidden.
     */
    @Override
    public void showNotSearch() {
        layoutNotSearch.setVisibility(View.VISIBLE);
        searLiveAdapter.getData().clear();
        searLiveAdapter.notifyDataSetChanged();
        layoutSearchCondition.setVisibility(View.GONE);
        layoutSearchData.setVisibility(View.GONE);
    }

    /**
     * Appends rather than replaces, so every response adds to the rooms already listed.
     */
    @Override
    public void showRecommendLiveList(List<RecommendLiveBean> data) {
        hotLiveAdapter.getData().addAll(data);
        hotLiveAdapter.notifyDataSetChanged();
    }

    /**
     * Appends as well, so repeated responses add to the chips already shown.
     */
    @Override
    public void showHotSearch(List<String> data) {
        hotSearchTabAdapter.getData().addAll(data);
        hotSearchTabAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list hides the anchor heading and list and returns, leaving the earlier
     * adapter data hidden. Otherwise the new data replaces the previous results.
     */
    @Override
    public void showSearchUserList(List<SearchUserBean> data) {
        if (data == null || data.size() == 0){
            tvAnchorTip.setVisibility(View.GONE);
            rvSearchAnchor.setVisibility(View.GONE);
            return;
        }
        tvAnchorTip.setVisibility(View.VISIBLE);
        rvSearchAnchor.setVisibility(View.VISIBLE);
        searUserAdapter.getData().clear();
        searUserAdapter.getData().addAll(data);
        searUserAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern for live rooms: null or empty hides the live heading and grid, and anything
     * else replaces the grid's data.
     */
    @Override
    public void showSearchLiveList(List<SearchLiveBean> data) {
        if (data == null || data.size() == 0){
            tvLiveTip.setVisibility(View.GONE);
            rvSearchLive.setVisibility(View.GONE);
            return;
        }
        tvLiveTip.setVisibility(View.VISIBLE);
        rvSearchLive.setVisibility(View.VISIBLE);
        searLiveAdapter.getData().clear();
        searLiveAdapter.getData().addAll(data);
        searLiveAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the condition panel, then shows not-found when data is null or both parts are empty.
     * Otherwise it shows the results panel and lets the two list callbacks hide whichever part is
     * empty.
     */
    @Override
    public void showSearchAllList(SearchAllBean data) {
        layoutSearchCondition.setVisibility(View.GONE);
        if (data == null || (data.getLive().size() == 0 && data.getUser().size() == 0)){
            layoutSearchData.setVisibility(View.GONE);
            layoutNotSearch.setVisibility(View.VISIBLE);
            return;
        }
        layoutSearchData.setVisibility(View.VISIBLE);
        layoutNotSearch.setVisibility(View.GONE);
        showSearchUserList(data.getUser());
        showSearchLiveList(data.getLive());

    }

    /**
     * A count of 0 shows not-found. Otherwise the results panel is shown; type 1 clears the live
     * results and hides their heading, and type 2 does the same for anchors.
     */
    @Override
    public void hideSearch(int type,int count) {
        layoutSearchCondition.setVisibility(View.GONE);
        if (count==0){
            layoutSearchData.setVisibility(View.GONE);
            layoutNotSearch.setVisibility(View.VISIBLE);
            return;
        }
        layoutSearchData.setVisibility(View.VISIBLE);
        layoutNotSearch.setVisibility(View.GONE);
        if (type==1){
            searLiveAdapter.getData().clear();
            searLiveAdapter.notifyDataSetChanged();
            tvLiveTip.setVisibility(View.GONE);
            rvSearchLive.setVisibility(View.VISIBLE);

        }
        if (type==2){
            searUserAdapter.getData().clear();
            searUserAdapter.notifyDataSetChanged();
            tvAnchorTip.setVisibility(View.GONE);
            rvSearchAnchor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the base activity's loadingProgress with the same flag.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        loadingProgress(pullToRefresh);
    }

    /**
     * Returns the activity itself, which the adapters and click handlers use as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_search;
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }
    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    private int dp2px(float dp) {
        // Converts density-independent pixels to pixels: at density 2.0, 12 dp gives 24 px, and
        // the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Tab labels in type order. init reads them, and since field initializers run before init, the
     * array is already set.
     */
    String[] tabs = { "全部","主播","直播"};
    /**
     * Back closes the screen. tv_visitor clears the field, and through the text watcher this
     * returns to the condition panel when results were showing.
     */
    @OnClick({R.id.imgBack, R.id.tv_visitor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_visitor:
                et_text.setText("");
                break;
        }
    }
}
