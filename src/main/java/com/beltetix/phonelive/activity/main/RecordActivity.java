/*
 * Lists recharge records in a RecyclerView. init sets the title, builds the row adapter and asks
 * PaymentPresenter for the records. The presenter answers through showPlayRecord, which either
 * appends the rows or reveals the empty-state layout. Apart from showLoading and the back button,
 * the remaining view callbacks are empty. The adapter and layoutNotData are both created in init,
 * so the presenter's reply has to arrive after init has run.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.PlayRecordBean;
import com.beltetix.common.mvp.contract.IPayment;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.PaymentPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

/**
 * @des 充值记录
 */
public class RecordActivity extends MvpActivity<IPayment.IView, PaymentPresenter> implements IPayment.IView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Parsed when the activity instance is constructed, before init runs; a pay rate that is not a
     * whole number makes Integer.valueOf throw NumberFormatException.
     */
    private int ratio = Integer.valueOf(CommonAppConfig.getInstance().getConfigurationBean().getPayment().getPay_rate());

    /**
     * Looked up by hand in init rather than bound by annotation, so it stays null until init has
     * run.
     */
    private LinearLayout layoutNotData;

    private BaseAdapter<PlayRecordBean.listBean> adapter;


    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter(this, new ApiModel(this));
    }


    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void showPlayRecord(PlayRecordBean bean) {

        // A null reply and a reply with an empty list both show the empty-state layout and leave
        // any rows already on screen in place.
        if (bean == null) {
            layoutNotData.setVisibility(View.VISIBLE);
            return;
        }

        if (bean.getList().size() == 0) {
            layoutNotData.setVisibility(View.VISIBLE);
            return;
        }

        layoutNotData.setVisibility(View.GONE);

        // Rows are appended to the adapter's data, so a second reply adds to the first instead of
        // replacing it.
        adapter.getData().addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        layoutNotData = findViewById(R.id.layoutNotData);
        imgBack.setImageResource(R.mipmap.icon_back);
        tvTitle.setText(getString(R.string.recharge_record));
        tvTitle.setTextColor(getResources().getColor(R.color.black));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        adapter = new BaseAdapter<PlayRecordBean.listBean>(R.layout.item_record) {
            @Override
            protected void convertView(BaseViewHolder helper, PlayRecordBean.listBean item) {
                // Each row gets a fresh buffer so titles never run together. Any status other than
                // the not_play text is shown as the play_succeed text in dark grey. The not_play
                // status is shown as itself in red. For a coin value of 100 the title reads the
                // status text, then "(100", the coin unit and ")".
                StringBuffer buffer = new StringBuffer();
                TextView tvTitle = helper.getView(R.id.tvTitle);
                if (!item.getStatus().equals(mContext.getString(R.string.not_play))) {
                    helper.setText(R.id.tvTitle, buffer.append(mContext.getString(R.string.play_succeed)).append("(")
                            .append(item.getCoin().toString()).append(mContext.getString(R.string.lei_coin)).append(")").toString());
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                } else {
                    helper.setText(R.id.tvTitle, buffer.append(item.getStatus()).append("(")
                            .append(item.getCoin().toString()).append(mContext.getString(R.string.lei_coin)).append(")").toString());
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_ff393a));
                }


                // The order number is filled into the orderno format string, and the money value
                // is shown as given after a yuan sign.
                helper.setText(R.id.tvOrder, String.format(mContext.getString(R.string.orderno), item.getOrderno()));
                helper.setText(R.id.tvMoney, "￥" + item.getMoney());
                helper.setText(R.id.tvDate, item.getDate());

            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        // Requested last, after the adapter exists, because showPlayRecord writes into that
        // adapter.
        getPresenter().getPlayRecord();
    }


    @OnClick({R.id.imgBack})
    public void onClick() {
        finish();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public void showError(String msg, String code) {

    }
}
