/*
 * Shows a two-row menu of room-management actions for one live room and opens BannedActivity for
 * the row that is tapped. forward passes the room's uid as an intent extra. init runs after view
 * binding: it reads the uid, fills tabList from two string resources and shows them through a
 * BaseAdapter that picks each row's icon by position. A tap hands the parsed uid and the row
 * position to BannedActivity.forward, so the order of tabList is the index that BannedActivity
 * receives.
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
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.utils.ALog;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间管理
 */

public class RoomManageActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<String> tabList = new ArrayList<>();
    private BaseAdapter<String> adapter;
    private String liveuid;

    /**
     * liveuid travels as a string extra, but the item click parses it with Integer.parseInt, so it
     * must be a decimal integer string.
     */
    public static void forward(Context context,String liveuid){
        Intent intent=new Intent(context,RoomManageActivity.class);
        intent.putExtra("liveuid",liveuid);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_manage_set;
    }

    @Override
    public void init() {
        titleView.setText(getString(R.string.room_management));
        // Null when the activity is started without forward(); Integer.parseInt then throws
        // NumberFormatException on any item tap.
        liveuid=getIntent().getStringExtra("liveuid");
        ALog.i("RoomManageActivityS",liveuid+"");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Order matters. Index 0 is the banned entry and gets shutup_icon, index 1 is the kicking
        // entry and gets kicking_icon, and the tap handler passes that same index on.
        tabList.add( getString(R.string.banned_live));
        tabList.add(getString(R.string.kicking_list));
        adapter = new BaseAdapter<String>(R.layout.item_room_set,tabList) {
            @Override
            protected void convertView(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvOperationName, item);
                ImageView view = helper.getView(R.id.imgTab);
                // The icon follows the adapter position, not the item text, and only positions 0
                // and 1 set one.
                if (helper.getAdapterPosition() == 0)
                    view.setImageResource(R.mipmap.shutup_icon);

                if (helper.getAdapterPosition() == 1)
                    view.setImageResource(R.mipmap.kicking_icon);
            }
        };

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: liveuid "1024" and a tap on the second row call
                // BannedActivity.forward(this, 1024, 1).
                BannedActivity.forward(RoomManageActivity.this,Integer.parseInt(liveuid),position);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
