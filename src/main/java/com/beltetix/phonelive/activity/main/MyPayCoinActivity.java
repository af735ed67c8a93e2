/*
 * Runs the recharge screen: a three-column grid of fixed packages loaded by the presenter, plus a
 * field for a custom whole amount. Either choice fills rechargeType, rechargeId and money and
 * enables the pay button. The pay button asks the presenter for a payment site; showPlaySite keeps
 * the order number, sets isGotoPlay and opens the returned address with ACTION_VIEW. When the
 * screen resumes with isGotoPlay still set, it asks for that order's state, and showPlayState
 * clears the flag and shows a reused result dialog. Grid selection and typed input share
 * checkPosition, so choosing one resets the other.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.PlayCoinBean;
import com.beltetix.common.bean.PlaySiteBean;
import com.beltetix.common.bean.PlayStateBean;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.mvp.contract.IMyPayCoin;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMyPayCoinPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.List;

/**
 * 我的充值
 */

public class MyPayCoinActivity extends MvpActivity<IMyPayCoin.IView, IMyPayCoinPresenter> implements IMyPayCoin.IView {

    private static final String ALI_PLAY = "ali";
    /**
     * Values sent as rechargeType: FIXED for a grid package, CUSTOMIZE for a typed amount.
     */
    private static final String FIXED = "fixed";
    private static final String CUSTOMIZE = "customize";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInputMoney)
    EditText tvInputMoney;
    @BindView(R.id.tvPlayMoney)
    TextView tvPlayMoney;
    @BindView(R.id.tvMayMoney)
    TextView tvMayMoney;
    @BindView(R.id.tvPromptlyPlay)
    TextView tvPromptlyPlay;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    private BaseAdapter<PlayCoinBean> adapter;
    private String payType = "ali";//充值方式，ali：支付宝
    private String rechargeType; //充值类型，固定充值：fixed  自定义：customize
    private int rechargeId; //充值id,自定义时为0
    private String money; //充值金额
    /**
     * Starts at 100 and is replaced in init from the payment configuration when one is loaded.
     */
    private int ratio = 100; //充值比例 1元 = 多少币
    private AlertDialog myDialog;
    /**
     * Set when a payment page has been opened and cleared when its state arrives; onResume uses it
     * to decide whether to query the order.
     */
    private boolean isGotoPlay = false;
    /**
     * Order number from the latest payment site, passed to getPlayState on resume.
     */
    private String orderNumber = "";
    /**
     * The status of the latest payment result, read when its dialog is confirmed.
     */
    private String playStatus;
    /**
     * Adapter position of the selected grid package, or -1 when none is selected, for example
     * while a custom amount is typed.
     */
    private int checkPosition = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_play_coin;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public IMyPayCoinPresenter createPresenter() {
        // The presenter gets this activity as its view and an ApiModel built on this context; its
        // results come back through showCoin, showPlaySite and showPlayState.
        return new IMyPayCoinPresenter(this, new ApiModel(this));
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean isShow) {
        loadingProgress(isShow);
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void init() {
        // Without a configuration bean the default ratio of 100 stays; with one, the pay_rate
        // string is parsed as an int.
        if (CommonAppConfig.getInstance().getConfigurationBean() != null) {
            ratio = Integer.valueOf(CommonAppConfig.getInstance().getConfigurationBean().getPayment().getPay_rate());
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.recharge_record));
        tvRight.setTextColor(getResources().getColor(R.color.color_666666));
        imgBack.setImageResource(R.mipmap.icon_back);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText(getString(R.string.voucher_center));
        tvPlayMoney.setText("0");
        tvMayMoney.setText(String.format(getString(R.string.may_get_coin), "0"));
        // A phone keyboard shows digits but can also enter symbols, so the text watcher below
        // still accepts only all-digit text.
        tvInputMoney.setInputType(InputType.TYPE_CLASS_PHONE);
        GridLayoutManager layoutManager = new GridLayoutManager(MyPayCoinActivity.this, 3);
        // Adds 24 px to the right of and 20 px above every grid cell to space the three columns.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 24;
                outRect.top = 20;
            }
        });
        tvPlayMoney.setEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        (adapter = new BaseAdapter<PlayCoinBean>(R.layout.item_play_coin) {
            @Override
            protected void convertView(BaseViewHolder holder, PlayCoinBean item) {
                TextView tvCoin = holder.getView(R.id.tvCoin);
                tvCoin.setText(item.getName());
                holder.setText(R.id.tvMoney, "¥" + item.getMoney());
                RadioButton radioButton = holder.getView(R.id.radioBg);
                RadioButton rbGive = holder.getView(R.id.rbGive);
                rbGive.setText(mContext.getString(R.string.give) + item.getGive() + mContext.getString(R.string.lei_ball));
                // Clicks on the radio background reach the item child click listener below rather
                // than a plain item click.
                holder.addOnClickListener(R.id.radioBg);
                // Only the cell at checkPosition is highlighted and checked; since
                // notifyDataSetChanged rebinds every cell, changing checkPosition moves the
                // highlight.
                if (checkPosition == holder.getAdapterPosition()) {
                    tvCoin.setTextColor(mContext.getResources().getColor(R.color.color_279dfe));
                    radioButton.setChecked(true);
                } else {
                    tvCoin.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    radioButton.setChecked(false);
                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the package that is already selected changes nothing, so the field and
                // totals are left as they are.
                if (checkPosition == position) {
                    return;
                }
                // The field is cleared first: if that fires the text watcher, its reset of the
                // totals and the button runs before the package values below are written, so they
                // are not overwritten.
                tvInputMoney.getText().clear();
                rechargeType = FIXED;
                checkPosition = position;
                // Rebinds all cells so the old package is unchecked and the new one checked.
                adapter.notifyDataSetChanged();
                PlayCoinBean item = (PlayCoinBean) adapter.getData().get(position);
                tvPlayMoney.setText("¥" + item.getMoney());
                rechargeId = item.getId();
                money = item.getMoney();
                tvPromptlyPlay.setEnabled(true);
                // Shows the package's own coin count as an int, not money times ratio.
                tvMayMoney.setText(String.format(getString(R.string.may_get_coin), Integer.toString(item.getCoin().intValue())));
            }
        });
        tvInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A whole number of up to 9 digits switches to a custom amount: the grid is
                // deselected and rechargeId becomes 0. Any other text counts as no amount.
                if (!TextUtils.isEmpty(s.toString()) && TextUtils.isDigitsOnly(s) && s.length() <= 9) {
                    // Typing deselects any grid package; for example with ratio 100, typing 50
                    // sets money to "50", shows ¥50 and 5000 coins.
                    checkPosition = -1;
                    rechargeType = CUSTOMIZE;
                    rechargeId = 0;
                    adapter.notifyDataSetChanged();
                    tvPromptlyPlay.setEnabled(true);
                    // ratio is widened to long before multiplying, so a nine-digit amount times
                    // the ratio is computed in long arithmetic.
                    long may = ratio * Long.valueOf(s.toString());
                    money = s.toString();
                    tvPlayMoney.setText("¥" + s.toString());
                    tvMayMoney.setText(String.format(getString(R.string.may_get_coin), Long.toString(may)));
                } else {
                    tvMayMoney.setText(String.format(getString(R.string.may_get_coin), "0"));
                    tvPlayMoney.setText("¥0");
                    tvPromptlyPlay.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView.setAdapter(adapter);
        //获取充值金额
        getPresenter().getCoin();
    }

    @Override
    public void release() {

    }

    /**
     * The switch acts on tvRight, tvPromptlyPlay and imgBack.
     */
    @OnClick({R.id.imgBack, R.id.tvRight, R.id.layoutCheckAli, R.id.layoutCheckWx, R.id.tvPromptlyPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                startActivity(new Intent(MyPayCoinActivity.this, RecordActivity.class));
                break;
            case R.id.tvPromptlyPlay:
                // In this class the button is enabled only by a grid pick or by a typed amount,
                // so rechargeType and money are set by then.
                getPresenter().getPlaySite(payType, rechargeType, rechargeId, money);
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }


    @Override
    public void showCoin(List<PlayCoinBean> list) {
        // Appends to the adapter's current data rather than replacing it, so a second call would
        // list the packages twice.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isGotoPlay is true only between showPlaySite and showPlayState, so returning from the
        // payment page queries the order, and each resume repeats the query until a state arrives.
        if (isGotoPlay) {
            getPresenter().getPlayState(orderNumber);
        }
    }

    @Override
    public void showPlaySite(PlaySiteBean data) {
        // The order number and flag are stored before the viewer opens, so they are in place when
        // onResume runs on return.
        orderNumber = data.getNo();
        isGotoPlay = true;
        Uri uri = Uri.parse(data.getWebview());
        // ACTION_VIEW hands the returned address to whatever app handles it, such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    @Override
    public void showPlayState(PlayStateBean playStateBean) {
        // Clearing the flag first stops later resumes from querying the same order again.
        isGotoPlay = false;
        playStatus = playStateBean.getStatus();
        // The dialog is built once and reused; its confirm listener reads the playStatus field, so
        // it sees the latest status rather than the one at creation.
        if (myDialog == null) {
             (myDialog = new AlertDialog(getContext()).builder())
                    .setGone()
                    .setTitle(getString(R.string.dialog_tip))
                    .setSingleConstraint()
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a "paid" status posts CHANGE_USER_INFO, after a 100 ms pause on
                            // the calling thread; any other status posts nothing.
                            if (playStatus.equals("paid")) {
                                SystemClock.sleep(100);
                                EventUtils.post("CHANGE_USER_INFO");
                            }
                        }
                    });
        }
        // The message is set on each call, since the reused dialog would otherwise keep the text
        // of the previous result.
        if (playStateBean.getStatus().equals("paid")) {
            myDialog.setMsg(getString(R.string.play_succeed));
        } else {
            myDialog.setMsg(getString(R.string.play_fail));
        }
        myDialog.show();
    }
}
