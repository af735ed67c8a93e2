/*
 * Builds the coin list when the activity is created and shows it as a three-column grid of tabs,
 * with one tab picked at a time. The charge button reads the picked amount from the same list and
 * passes it to the PayPresenter that the owner supplied through setPayPresenter. It then closes
 * the sheet, whose window slides up at full width from the bottom.
 */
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
import com.beltetix.live.bean.LiveTimeChargeBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge sheet of the live room: pick a coin amount (the first is picked at first) and pay
 * for it through the PayPresenter.
 */
public class LiveChargeDialogFragment extends AbsDialogFragment {
    /**
     * There are six amounts, so the three-column grid shows two rows; each amount becomes one
     * bean, in list order.
     */
    private static final int[] COINS = {60, 300, 980, 1980, 3280, 6480};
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
        List<LiveTimeChargeBean> coins = new ArrayList<>();
        for (int coin : COINS) {
            // isEmpty() is true only on the first pass, so 60 starts checked and the other five
            // start unchecked.
            coins.add(new LiveTimeChargeBean(coin, coins.isEmpty()));
        }
        BaseAdapter<LiveTimeChargeBean> adapter = new BaseAdapter<LiveTimeChargeBean>(R.layout.item_guess_ante_tab, coins) {
            @Override
            protected void convertView(BaseViewHolder helper, LiveTimeChargeBean bean) {
                helper.setText(R.id.tvTab, bean.getCoin() + mContext.getString(R.string.lei_coin));
                // Enabled mirrors checked, so only the picked tab is drawn enabled.
                helper.getView(R.id.tvTab).setEnabled(bean.isChecked());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            for (LiveTimeChargeBean bean : coins) {
                // The reference comparison checks the tapped bean and clears all the others;
                // tapping position 2 leaves only 980 checked.
                bean.setChecked(bean == coins.get(position));
            }
            // The whole list is redrawn because both the old pick and the new pick change.
            a.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        mRootView.findViewById(R.id.btnCharge).setOnClickListener(v -> {
            for (LiveTimeChargeBean bean : coins) {
                if (bean.isChecked()) {
                    // mPayPresenter must be set before this tap; with the current PayPresenter,
                    // its callback's onFailed runs inside pay, before dismiss.
                    mPayPresenter.pay(bean.getCoin());
                }
            }
            dismiss();
        });
    }

    public void setPayPresenter(PayPresenter payPresenter) {
        mPayPresenter = payPresenter;
    }
}
