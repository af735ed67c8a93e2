/*
 * Shows a three-column grid of hobby items and a skip button that opens MainActivity. init fills
 * the list with nine empty HobbyBean entries and binds each one with the item_select_hobby layout.
 * Clicks on buSkip and tvShift both reach onClick, which tells them apart by view id.
 */
package com.beltetix.phonelive.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.HobbyBean;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectHobbyActivity extends BaseActivity {
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    private BaseAdapter<HobbyBean> adapter;
    private List<HobbyBean>mlist=new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_hobby;
    }

    @Override
    public void init() {
        // Three columns with nine items give three full rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rvTab.setLayoutManager(gridLayoutManager);
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        mlist.add(new HobbyBean());
        adapter = new BaseAdapter<HobbyBean>(R.layout.item_select_hobby,mlist) {
            @Override
            protected void convertView(BaseViewHolder holder, HobbyBean item) {
                RadioButton view = holder.getView(R.id.rbTab);

            }
        };
        rvTab.setAdapter(adapter);
    }

    @OnClick({R.id.buSkip, R.id.tvShift})
    public void onClick(View v) {
        int id = v.getId();
        // Only buSkip is matched here; this activity is not finished, so it remains under
        // MainActivity.
        if (id == R.id.buSkip) {
            MainActivity.forward(this);
        }
    }
}
