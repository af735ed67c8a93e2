/*
 * Bottom dialog for picking and sending a gift. When its activity is created, it fills the balance
 * labels from the stored user, builds a four-column grid from the cached gift-list JSON, builds a
 * horizontal row of count choices and wires the send button. Picking a gift stores its position in
 * mCheckPosition and redraws the grid, so only that row's radio button shows checked. Picking a
 * count stores it in mCount. Send passes the picked gift's id, the count, the gift's type and its
 * name to the listener given through setOnclickSendGiftListener.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.custom.MyRadioButton;
import com.beltetix.common.dialog.AbsDialogFragment;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.live.adapter.LiveGiftCountAdapter;
import com.beltetix.phonelive.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Portrait gift panel: the cached gift list, a count picker and the user's balances. Send reports
 * the chosen gift and count to the OnclickSendGiftListener.
 */
public class LiveGiftDialogFragment extends AbsDialogFragment {
    private OnclickSendGiftListener mOnclickSendGiftListener;
    private TextView mTvBall, mTvCoin;
    private int mCheckPosition;
    private int mCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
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
        mTvBall = mRootView.findViewById(R.id.tvBall);
        mTvCoin = mRootView.findViewById(R.id.tvCoin);
        TextView tvNumber = mRootView.findViewById(R.id.tv_number);
        TextView btnSend = mRootView.findViewById(R.id.btn_send);
        UserBean user = CommonAppConfig.getInstance().getUserBean();
        // updateData writes to mTvBall and mTvCoin, so it only works once the two finds above have
        // run.
        updateData(user.getBall(), user.getCoin());
        // Each opening starts with no gift picked and a count of 1.
        mCheckPosition = -1;
        mCount = 1;
        tvNumber.setText("x1");

        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The gift list is parsed anew from the cached JSON each time this runs, and the grid
        // reads its rows from that parsed list.
        BaseAdapter<LiveGiftBean> adapter = new BaseAdapter<LiveGiftBean>(R.layout.item_live_gift2,
                JSON.parseArray(CommonAppConfig.getInstance().getGiftListJson(), LiveGiftBean.class)) {
            @Override
            protected void convertView(BaseViewHolder holder, LiveGiftBean bean) {
                ImgLoader.displayRound2(mContext, bean.getGifticon(), holder.getView(R.id.icon), 4, R.color.transparent, R.color.transparent);
                holder.setText(R.id.name, bean.getGiftname());
                // Type 0 is priced in the ball unit and any other type in the coin unit. For
                // example, needcoin 10 with type 0 shows 10 followed by the ball unit string.
                holder.setText(R.id.price, bean.getNeedcoin() + mContext.getString(bean.getType() == 0 ? R.string.lei_ball : R.string.lei_coin));
                // The radio button's clicks arrive as child clicks, handled below. Its checked
                // state is worked out again on every bind from mCheckPosition, so a recycled row
                // does not keep an old check.
                holder.addOnClickListener(R.id.radioButton);
                ((MyRadioButton) holder.getView(R.id.radioButton)).doChecked(holder.getAdapterPosition() == mCheckPosition);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            mCheckPosition = position;
            btnSend.setEnabled(true);
            // Redraws every row, so the row checked before clears and the new one shows checked.
            a.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);

        RecyclerView rvCount = mRootView.findViewById(R.id.rvCount);
        rvCount.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        LiveGiftCountAdapter countAdapter = new LiveGiftCountAdapter(mContext);
        countAdapter.setOnItemClickListener((count, position) -> {
            // The count comes as a string from LiveGiftCountAdapter. For example, picking "10"
            // sets mCount to 10 and the label to x10.
            mCount = Integer.parseInt(count);
            tvNumber.setText("x" + count);
        });
        rvCount.setAdapter(countAdapter);

        btnSend.setOnClickListener(v -> {
            // Uses the position picked last, indexed into the adapter's current data.
            LiveGiftBean bean = adapter.getData().get(mCheckPosition);
            mOnclickSendGiftListener.onSendGift(bean.getId().toString(), mCount, bean.getType(), bean.getGiftname());
        });
    }

    public void setOnclickSendGiftListener(OnclickSendGiftListener listener) {
        mOnclickSendGiftListener = listener;
    }

    /**
     * Shows new balances, e.g. after a gift was sent.
     */
    public void updateData(String ball, String coin) {
        // Each balance is followed by its unit string, so a ball balance of "25" shows as 25 plus
        // the ball unit.
        mTvBall.setText(ball + mContext.getString(R.string.lei_ball));
        mTvCoin.setText(coin + mContext.getString(R.string.lei_coin));
    }

    public interface OnclickSendGiftListener {
        void onSendGift(String giftId, int count, int type, String giftName);
    }
}
