/*
 * Lists a room's muted or kicked users, chosen by the listType extra, through an MVP presenter.
 * init reads the extras, sets the title, builds an adapter that shows only the matching lift
 * button, and requests the list; showBannedList appends the rows that come back. A tap on a row's
 * lift button stores that row's position and asks the presenter to lift the mute or kick.
 * showRemove later removes the stored row.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.BannedBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IBanned;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IBannedPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A room's muted users (list type 0) or kicked users (1). Each row has one button that lifts the
 * mute or kick; the row goes once the server confirms.
 */
public class BannedActivity extends MvpActivity<IBanned.IView, IBannedPresenter> implements IBanned.IView {
    private int liveUid;
    private int listType;
    private BaseAdapter<BannedBean> adapter;
    /**
     * Row whose lift is pending; showRemove drops it.
     */
    private int removePosition;

    /**
     * liveUid names the room; listType 0 opens the muted list and any other value opens the kicked
     * list.
     */
    public static void forward(Context context, int liveUid, int listType) {
        Intent intent = new Intent(context, BannedActivity.class);
        intent.putExtra("liveUid", liveUid);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    @Override
    public IBannedPresenter createPresenter() {
        return new IBannedPresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manage_set;
    }

    @Override
    public void init() {
        // A missing extra defaults to 0, which gives room 0 and the muted list.
        liveUid = getIntent().getIntExtra("liveUid", 0);
        listType = getIntent().getIntExtra("listType", 0);
        ((TextView) findViewById(R.id.titleView)).setText(listType == 0 ? R.string.banned_live : R.string.kicking_list);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The lift button of this list; the other list's button is hidden.
        int liftId = listType == 0 ? R.id.imgBannedState : R.id.imgkick;
        adapter = new BaseAdapter<BannedBean>(R.layout.item_liveuser_manage) {
            @Override
            protected void convertView(BaseViewHolder helper, BannedBean item) {
                helper.setText(R.id.tvName, item.getNick_name());
                helper.setText(R.id.tvid, "ID:" + item.getId());
                ImgLoader.displayAvatar(mContext, item.getAvatar(), helper.getView(R.id.imgAvatar));
                helper.setVisible(listType == 0 ? R.id.imgkick : R.id.imgBannedState, false);
                ImageView lift = helper.getView(liftId);
                // Both lists share one row layout, so the icon is set from the list type each time
                // a row is bound.
                lift.setImageResource(listType == 0 ? R.mipmap.speak_open : R.mipmap.kick_open);
                // Registering the child view sends its taps to the item child click listener set
                // below.
                helper.addOnClickListener(liftId);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only the position of the latest tap is kept until showRemove runs.
            removePosition = position;
            // The user's id is read from the adapter data at the tapped position and sent with the
            // room's uid.
            int id = adapter.getData().get(position).getId();
            if (listType == 0) {
                getPresenter().bannedSwitch(liveUid, id);
            } else {
                getPresenter().kickSwitch(liveUid, id);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load follows listType the same way the lift action does.
        if (listType == 0) {
            getPresenter().getBannedList(liveUid);
        } else {
            getPresenter().getkickList(liveUid);
        }
    }

    @Override
    public void showBannedList(List<BannedBean> bannedBeans) {
        // Rows are added to the existing data, not put in its place, so each call makes the list
        // longer.
        adapter.getData().addAll(bannedBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRemove() {
        adapter.remove(removePosition);
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {
    }
}
