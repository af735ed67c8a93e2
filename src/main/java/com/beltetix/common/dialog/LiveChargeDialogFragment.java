package com.beltetix.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.R;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.pay.PayPresenter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

/**
 * Recharge sheet of the live room: pick a coin amount (the first is picked at first) and pay
 * for it through the PayPresenter.
 */
public class LiveChargeDialogFragment extends AbsDialogFragment {
    private static final Integer[] COINS = {60, 300, 980, 1980, 3280, 6480};
    private int mChecked;
    private PayPresenter mPayPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_charge;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The picked amount is the enabled tab.
        BaseAdapter<Integer> adapter = new BaseAdapter<Integer>(R.layout.item_guess_ante_tab, Arrays.asList(COINS)) {
            @Override
            protected void convertView(BaseViewHolder helper, Integer coin) {
                helper.setText(R.id.tvTab, coin + mContext.getString(R.string.lei_coin));
                helper.getView(R.id.tvTab).setEnabled(helper.getAdapterPosition() == mChecked);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            mChecked = position;
            a.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        mRootView.findViewById(R.id.btnCharge).setOnClickListener(v -> {
            mPayPresenter.pay(COINS[mChecked]);
            dismiss();
        });
    }

    public void setPayPresenter(PayPresenter payPresenter) {
        mPayPresenter = payPresenter;
    }
}
