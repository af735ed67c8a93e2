/*
 * Lists the rooms the user can manage and opens RoomManageActivity for the room that is tapped.
 * The MVP base gets its presenter from createPresenter, which pairs this view with an ApiModel.
 * init builds an empty adapter and then calls getRoomManageList, and the presenter delivers the
 * results to showRoomManageList, which replaces the adapter's rows. showLoading drives the
 * progress indicator, while showError and the other view callbacks do nothing, so a failed request
 * leaves the list as it was.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.RoomManageBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IRoomManage;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IRoomManagePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.List;

/**
 * 直播间管理
 */
public class RoomManageListActivity extends MvpActivity<IRoomManage.IView, IRoomManagePresenter> implements IRoomManage.IView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseAdapter<RoomManageBean> adapter;

    public static void forward(Context context) {
        // The intent is built with the application context, while the caller's context starts it.
        context.startActivity(new Intent(CommonAppContext.sInstance, RoomManageListActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_room_manage;
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void release() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public IRoomManagePresenter createPresenter() {
        return new IRoomManagePresenter(this, new ApiModel(this));
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvTitle.setText(getString(R.string.room_management));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        imgBack.setImageResource(R.mipmap.icon_back);
        // The adapter starts with no data, so rows appear only after showRoomManageList runs.
        adapter = new BaseAdapter<RoomManageBean>(R.layout.item_room_manage) {
            @Override
            protected void convertView(BaseViewHolder helper, RoomManageBean item) {
                // room_id is a format string with one string placeholder; room id 88 is formatted
                // as "88" into it. getRoom_id is unboxed here, so a null id throws
                // NullPointerException.
                helper.setText(R.id.tvRoomNumber, String.format(RoomManageListActivity.this.getString(R.string.room_id), Integer.toString(item.getRoom_id())));
                helper.setText(R.id.tvRoomName, item.getUsername());
                String avatar = item.getAvatar();
                // mContext is the adapter's own context and is used to load the avatar into the
                // row's image view.
                ImgLoader.displayAvatar(mContext, avatar, (ImageView) helper.getView(R.id.imgAvatar));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so the position refers to the
                // list last passed to showRoomManageList.
                RoomManageBean roomManageBean = (RoomManageBean) adapter.getData().get(position);
                // The Integer room id becomes a decimal string, and RoomManageActivity parses it
                // back with Integer.parseInt.
                RoomManageActivity.forward(RoomManageListActivity.this, roomManageBean.getRoom_id().toString());
            }
        });
        recyclerView.setAdapter(adapter);
        // Called last, once the adapter is assigned, because showRoomManageList writes into it.
        getPresenter().getRoomManageList();
    }

    @Override
    public void showRoomManageList(List<RoomManageBean> data) {
        // Clearing and refilling the same list keeps the adapter's data reference. A null argument
        // would throw in addAll after the list has already been cleared.
        adapter.getData().clear();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.imgBack)
    public void onClick() {
        finish();
    }
}
