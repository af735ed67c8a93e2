/*
 * Shows a bottom-sheet bet picker for one guessing match, where the user picks an amount from
 * fixed tabs or an "all" tab and then submits it. The caller passes the balance, coin count, match
 * name and bet limits through setCondition before the dialog is shown, because onActivityCreated
 * reads those fields to fill the views. A tab tap stores the amount in checkCoin and enables the
 * submit button. Submitting checks the amount against the minimum, the maximum and the balance, in
 * that order. Only a bet that passes all three reaches the onAnteListener callback.
 */
package com.beltetix.phonelive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.dialog.AbsDialogFragment;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.MyLevelActivity;
import com.beltetix.phonelive.activity.main.MyPayCoinActivity;

import java.util.ArrayList;
import java.util.List;

public class GuessAnteDialog extends AbsDialogFragment implements View.OnClickListener {
    private TextView tvBall;
    private TextView tvCoin;
    private TextView tvAnte;
    private TextView tvSumBall;
    private AlertDialog myDialog;
    private TextView tvMatchName;

    private UserPropertyInfo userPropertyInfo;
    private List<String> listTab = new ArrayList<>();
    private BaseAdapter<String> adapter;

    private RecyclerView recyclerView;

    /**
     * Balance the chosen amount is checked against on submit; it also sets the amount for the
     * "all" tab.
     */
    private int ball;
    private int coin;
    private String matchName;

    private onAnteListener onAnteListener;
    private int anteMin;
    private int anteMax;
    /**
     * Amount picked by the latest tab tap; it is 0 until a tab has been tapped.
     */
    private int checkCoin;
    /**
     * Index of the selected tab, with -1 meaning none; convertView compares each row against it.
     */
    private int checkPosition = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views are filled from fields set earlier by setCondition, so that call must come
        // before show().
        super.onActivityCreated(savedInstanceState);
        tvBall = mRootView.findViewById(R.id.tvBall);
        tvCoin = mRootView.findViewById(R.id.tvCoin);
        tvAnte = mRootView.findViewById(R.id.tvAnte);
        tvSumBall = mRootView.findViewById(R.id.tvSumBall);
        tvMatchName = mRootView.findViewById(R.id.tvMatchName);

        recyclerView = mRootView.findViewById(R.id.recyclerView);


        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Starts each new view with no tab highlighted, since the adapter below is rebuilt with
        // it.
        checkPosition = -1;
        recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(10)));
        recyclerView.setLayoutManager(layoutManager);

        // Fills listTab before the adapter wraps it; the last entry is the "all" tab.
        addDate();
        adapter = new BaseAdapter<String>(R.layout.item_guess_ante_tab, listTab) {
            @Override
            protected void convertView(BaseViewHolder holder, String s) {
                TextView tvTab = holder.getView(R.id.tvTab);
                // The last tab's label is shown as it is, and every other label gets a plus sign,
                // so "50" is shown as "+50".
                if (holder.getAdapterPosition() == listTab.size()-1) {
                    tvTab.setText(s);
                }else{
                    tvTab.setText("+" + s);
                }
                // The enabled state marks the selection, so only the tab at checkPosition is
                // enabled and the rest are drawn disabled.
                if (checkPosition == holder.getAdapterPosition()) {
                    tvTab.setEnabled(true);
                }else{
                    tvTab.setEnabled(false);
                }


            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == adapter.getData().size() - 1) {
                    // last tab bets everything, rounded down to a multiple of 10
                    if (ball > 10) {
                        // Worked example: a balance of 137 gives 137 - 7 = 130. A balance of 10 or
                        // less falls to the else branch and gives 10, which may exceed the balance
                        // and then brings up the insufficient-balance prompt on submit.
                        checkCoin = ball - ball % 10;
                    }else{
                        checkCoin = 10;
                    }
                    tvSumBall.setText(String.format(mContext.getString(R.string.bet_sum_icon), Integer.toString(checkCoin)));
                }else{
                    // Fixed tabs use their own label as the amount, so the tab "200" sets
                    // checkCoin to 200.
                    checkCoin = Integer.parseInt(listTab.get(position));
                    tvSumBall.setText(String.format(mContext.getString(R.string.bet_sum_icon), listTab.get(position)));
                }
                checkPosition = position;
                tvAnte.setEnabled(true);
                // A full refresh is needed so the previously selected tab is redrawn as disabled.
                adapter.notifyDataSetChanged();
            }
        });
        tvAnte.setOnClickListener(this);
        tvBall.setText(Integer.toString(ball));
        tvCoin.setText(Integer.toString(coin));
        tvMatchName.setText(matchName);
    }

    public GuessAnteDialog() {
    }

    /**
     * Only stores values: ball, coin and matchName are read when the view is created, and anteMin
     * and anteMax are read only on submit.
     */
    public void setCondition(int ball, int coin, String matchName, int anteMin, int anteMax) {
        this.ball = ball;
        this.coin = coin;
        this.matchName = matchName;
        this.anteMin = anteMin;
        this.anteMax = anteMax;
    }

    public void setUserPropertyInfo(UserPropertyInfo userPropertyInfo) {
        this.userPropertyInfo = userPropertyInfo;
    }


    @Override
    protected boolean canCancel() {

        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guess_ante;
    }

    @Override
    protected void setWindowAttributes(Window window) {

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setAnteListener(onAnteListener onAnteListener) {
        this.onAnteListener = onAnteListener;
    }

    private void addDate() {
        // Clearing first keeps the list at five entries when the view is created again for a later
        // show.
        listTab.clear();
        listTab.add("10");
        listTab.add("50");
        listTab.add("100");
        listTab.add("200");
        listTab.add("全部");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAnte:
                // Example with anteMin 10 and anteMax 100: an amount of 200 passes this check,
                // fails the next one and shows the maximum toast, so the listener is not called.
                if (checkCoin < anteMin) {
                    ToastUtil.show("最少押注" + anteMin);
                    return;
                }
                if (checkCoin > anteMax) {
                    ToastUtil.show("最多押注" + anteMax);
                    return;
                }
                if (checkCoin > ball) {
                    // The prompt is built once and reused. Its message is set to the chosen amount
                    // each time it is shown.
                    if (myDialog == null) {
                        myDialog = new AlertDialog(getActivity()).builder();
                        myDialog.setGone()
                                .setTitle(getString(R.string.dialog_tip))
                                .setNegativeButton(getString(R.string.charge), R.color.color_269eff, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Here dismiss() resolves to this bet sheet, so it closes
                                        // as the recharge page opens.
                                        startActivity(new Intent(getActivity(), MyPayCoinActivity.class));
                                        dismiss();
                                    }
                                })
                                .setPositiveButton(getString(R.string.do_tasks), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Builds a profile from the current user's saved data to
                                        // pass to the level page.
                                        UserInfoBean userInfoBean = new UserInfoBean();
                                        userInfoBean.setUser_nicename(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
                                        userInfoBean.setAvatar(CommonAppConfig.getInstance().getUserBean().getAvatar());
                                        userInfoBean.setLevel(CommonAppConfig.getInstance().getUserBean().getLevel());
                                        userInfoBean.setLevel_icon(CommonAppConfig.getInstance().getUserBean().getLiveUrl());
                                        userInfoBean.getInfo().setSignature(CommonAppConfig.getInstance().getUserBean().getSignature());
                                        MyLevelActivity.forward(getActivity(), userInfoBean);
                                        dismiss();
                                    }
                                }).setNotBg();
                    }
                    myDialog.setMsg(String.format(getString(R.string.ball_insufficient), Integer.toString(checkCoin))).show();
                    return;
                }
                // With no listener set, a bet that passes every check has no effect.
                if (onAnteListener != null) {
                    this.onAnteListener.OnclickAnteListener(checkCoin);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Callback that receives only an amount that has passed the min, max and balance checks.
     */
    public interface onAnteListener {
        void OnclickAnteListener(int number);
    }
}
