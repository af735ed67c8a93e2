/*
 * Shows a list of gift-log records for the current user, one row per record with icon, gift name
 * and count, recipient, a negative coin total and time. `newInstance` stores a type string in the
 * arguments, and `init` reads it and builds an adapter over `mList`. `onLazyLoadOnce` asks
 * `GiftPresenter` for the log using the stored uid, token and parsed type. `showGetGiftLog` then
 * appends the result to the shared list.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.GetGiftLogBean;
import com.beltetix.common.bean.UserGiftLogBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.GiftInfo;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.GiftPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.adapter.CommonRecyclerViewAdapter;
import com.beltetix.phonelive.adapter.CommonRecyclerViewHolder;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GiveGiftFragment extends MvpFragment<GiftInfo.IView, GiftPresenter> implements GiftInfo.IView {

    /**
     * Read from the arguments in `init` and only parsed later, in `onLazyLoadOnce`.
     */
    private String type;
    private CommonRecyclerViewAdapter<GetGiftLogBean> mAdapter;
    /**
     * Shared with the adapter: rows appear by appending to this list and notifying the adapter.
     */
    private List<GetGiftLogBean> mList = new ArrayList<>();
    private RecyclerView rv_data;

    /**
     * The type must be a numeric string, because it is later parsed with Integer.parseInt.
     */
    public static GiveGiftFragment newInstance(String type) {
        GiveGiftFragment fragment = new GiveGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_give_gift;
    }

    @Override
    protected void init() {
        // Assumes the fragment was built through `newInstance`; without arguments,
        // `getArguments()` is null here.
        type = getArguments().getString("type");
        rv_data = getView().findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonRecyclerViewAdapter<GetGiftLogBean>(getActivity(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, GetGiftLogBean item, int position) {
                ImgLoader.displayRound2(GiveGiftFragment.this.getActivity(), item.getGifticon(), (ImageView) holder.getView(R.id.iv_image), 4, R.drawable.shape_solid_bg_f4f6fa, R.drawable.shape_solid_bg_f4f6fa);
                // E.g. gift name "Rose" with count 3 shows as "Rosex3".
                holder.setText(R.id.tv_gif_name, item.getGiftname() + "x" + item.getGiftcount());
                holder.setText(R.id.tv_name, item.getTousername());
                // A total of 50 shows as "-50" followed by a fixed currency suffix.
                holder.setText(R.id.tv_number, "-" + item.getTotalcoin() + "雷火币");
                holder.setText(R.id.tv_time, item.getDatetime());
            }

            @Override
            public int getLayoutViewId(int itemType) {
                return R.layout.item_give_gift;
            }
        };
        rv_data.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Integer.parseInt throws NumberFormatException if the type argument is missing or not
        // numeric.
        getPresenter().getShowGetGiftLog(CommonAppConfig.getInstance().getUid(), CommonAppConfig.getInstance().getToken(), Integer.parseInt(type));
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean loading) {
        loadingProgress(loading);
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void release() {

    }

    @Override
    public void showGetGiftLog(List<GetGiftLogBean> list) {
        // A null or empty result hides the list and leaves `mList` untouched; nothing in this
        // class makes the list visible again.
        if (list == null || list.size() == 0) {
            rv_data.setVisibility(View.GONE);
            return;
        }
        // Appends rather than replaces, so each further result adds to the rows already shown.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this, new ApiModel(getActivity()));
    }

    /**
     * Required by `GiftInfo.IView` but unused here; this page shows only the gift log.
     */
    @Override
    public void showUserGiftLogs(UserGiftLogBean userGiftLogBean) {

    }
}
