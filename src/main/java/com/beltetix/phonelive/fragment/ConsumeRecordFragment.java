/*
 * Lists paged consume or income records. The type argument chooses sign and colour: "0" shows a
 * minus in grey, anything else a plus in red. coinType chooses the unit label. The fragment
 * registers on the event bus in init and unregisters in release, and a COIN_TYPE_CUT event
 * switches the coin type and reloads. The presenter fills the adapter; the first fetch happens on
 * lazy load.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.GiftIncomeBean;
import com.beltetix.common.mvp.contract.IConsume;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IConsumePresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumeRecordFragment extends MvpFragment<IConsume.IView, IConsumePresenter> implements IConsume.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNotData)
    LinearLayout layoutNotData;

    private BaseAdapter<GiftIncomeBean.ListDTO> adapter;
    private String type;
    /**
     * Read in convertView at bind time, so rows drawn after a switch show the new unit label.
     */
    private int coinType;
    /**
     * COIN_BALL selects the lei_ball label. Any other value, including COIN_MONEY, selects
     * lei_coin.
     */
    private final int COIN_BALL=0;
    private final int COIN_MONEY=1;

    public static ConsumeRecordFragment newInstance(String type) {
        ConsumeRecordFragment fragment = new ConsumeRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consume_record;
    }

    @Override
    protected void init() {
        EventUtils.register(this);
        // Record type taken from the newInstance argument; later parsed as an int for the
        // presenter and compared to "0" for the sign.
        type=getArguments().getString("type");
        layoutNotData.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new BaseAdapter<GiftIncomeBean.ListDTO>(R.layout.item_consume_record) {
            @Override
            protected void convertView(BaseViewHolder helper, GiftIncomeBean.ListDTO listDTO) {
                // Rows whose type equals the play_tour label show the gift name, "x", the total
                // and the type in brackets. The name comes from _json if present, else from
                // getName. For example, "Rose" with total 3 and type T gives "Rosex3(T)". The
                // anchor column shows the anchor name.
                if(listDTO.getType().equals(mContext.getString(R.string.play_tour))){
                    helper.setText(R.id.tvConsumeName,new StringBuffer().append(listDTO.get_json()==null?listDTO.getName():listDTO.get_json().getGiftname())
                            .append("x").append(listDTO.getTotal()).append("(").append(listDTO.getType()).append(")").toString());
                    helper.setText(R.id.tvAnchor,listDTO.getAnchor_name());
                }else{
                    // For other types, the anchor column shows the type text and the name column
                    // shows the record name.
                    helper.setText(R.id.tvAnchor,listDTO.getType());
                    helper.setText(R.id.tvConsumeName,listDTO.getName());
                }

                TextView tvConsume=helper.getView(R.id.tvIncomeTip);
                String tipString=coinType==COIN_BALL?mContext.getString(R.string.lei_ball):mContext.getString(R.string.lei_coin);
                if(type.equals("0")){
                    tvConsume.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvConsume.setText("-"+listDTO.getCoin() + tipString);
                }else{
                    tvConsume.setTextColor(mContext.getResources().getColor(R.color.color_ff393a));
                    tvConsume.setText("+"+listDTO.getCoin() + tipString);
                }
                helper.setText(R.id.tvTime,listDTO.getDate());
            }
        };

        // Starts on ball coins before the first condition is sent.
        coinType=COIN_BALL;
        recyclerView.setAdapter(adapter);
        // type must be a numeric string, or Integer.parseInt throws NumberFormatException.
        getPresenter().setCondition(Integer.parseInt(type),coinType);
        getPresenter().setAdapter(adapter);
        // Hands the presenter to the adapter for load and refresh, after the presenter already has
        // the condition and the adapter.
        adapter.openLoadAndRefresh(getPresenter(),true);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage messageBean) {
        // The event's msg carries the new coin type as a number string. The list and empty view
        // are cleared and paging restarts at page 1. A page not shown yet loads on its lazy load.
        if("COIN_TYPE_CUT".equals(messageBean.getType())){
            layoutNotData.setVisibility(View.GONE);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            coinType=Integer.parseInt(messageBean.getMsg().toString());
            getPresenter().setCondition(Integer.parseInt(type),coinType);
            adapter.setCurrent(1);
            if(isLazyLoaded()) getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
        }
    }



    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // First fetch, using the page held by the adapter and the condition set in init or by a
        // later coin switch.
        getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
    }

    @Override
    public void release() {
        // Pairs with the register call in init, so events stop reaching this fragment once it is
        // released.
        EventUtils.unregister(this);
    }

    @Override
    public IConsumePresenter createPresenter() {
        return new IConsumePresenter(this,new ApiModel(getContext()));
    }

    @Override
    public void showNotDate() {
        layoutNotData.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showError(String msg, String code) {

    }
}
