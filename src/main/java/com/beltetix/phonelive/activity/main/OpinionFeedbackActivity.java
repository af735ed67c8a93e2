/*
 * Collects user feedback from a flow-laid list of toggleable preset options plus a free-text
 * field, and sends both to the presenter as one string. init disables submit, installs a watcher
 * that enables it and updates an "n/100" counter, then requests the option list. showFeedbackList
 * resets tabState, a parallel list holding one boolean per option, which the row click handlers
 * flip. On submit, each checked option's text plus a newline is joined ahead of the trimmed input.
 * showFeedback clears the input after the presenter reports success.
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.mvp.contract.IOpinionFeedback;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IOpinionFeedbackPresenter;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class OpinionFeedbackActivity extends MvpActivity<IOpinionFeedback.IView, IOpinionFeedbackPresenter> implements IOpinionFeedback.IView {

    /**
     * These annotated fields are assigned by OpinionFeedbackActivity_ViewBinding, which also
     * routes clicks on imgBack, tvSubmit and tvRight to onClick.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;         //返回键
    @BindView(R.id.tvTitle)
    TextView tvTitle;          //标题
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;  //反馈选项列表
    @BindView(R.id.edFeedback)
    EditText edFeedback;  //反馈内容
    @BindView(R.id.tvSubmit)
    TextView tvSubmit; //提交按钮
    @BindView(R.id.tvInputNumberTip)
    TextView tvInputNumberTip; //字数提醒

    private BaseAdapter<String> adapter;
    /**
     * Checked state per option, index-aligned with adapter.getData(). Row binding and submit both
     * index it by position, so it must have the same length as the data.
     */
    private List<Boolean> tabState = new ArrayList<>();

    public static void forward(Activity activity) {
        // The intent is built with the application context held in CommonAppContext.sInstance, but
        // it is started from the given activity.
        activity.startActivity(new Intent(CommonAppContext.sInstance, OpinionFeedbackActivity.class));
    }

    @Override
    public void showLoading(boolean loading) {
        loadingProgress(loading);
    }

    @Override
    public IOpinionFeedbackPresenter createPresenter() {
        return new IOpinionFeedbackPresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    public void init() {
        tvTitle.setText(getString(R.string.feedback));
        // Submit starts disabled because the field is empty until the watcher sees text.
        tvSubmit.setEnabled(false);
        imgBack.setImageResource(R.mipmap.icon_back);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));

        //字数提示文本
        final StringBuffer stringBuffer = new StringBuffer();

        FlowLayoutManager manager = new FlowLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(20)));

        //编辑框输入文本监听
        edFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //编辑框有内容时, 按钮可点击
                if (!s.toString().equals("")) {
                    tvSubmit.setEnabled(true);
                    stringBuffer.delete(0, stringBuffer.length());
                    stringBuffer.append(s.toString().length());
                    stringBuffer.append("/");
                    stringBuffer.append("100");
                    tvInputNumberTip.setText(stringBuffer.toString());
                } else {
                    // Empty text disables submit and resets the counter, so feedback can be sent
                    // only while the field has at least one character.
                    tvSubmit.setEnabled(false);
                    tvInputNumberTip.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new BaseAdapter<String>(R.layout.item_feedback) {
            @Override
            protected void convertView(BaseViewHolder holder, String item) {
                RadioButton radioButton = holder.getView(R.id.tvTab);
                radioButton.setText(item);
                // The checked state is read from tabState by adapter position each time a row
                // binds, because a recycled view would otherwise keep the previous row's state.
                radioButton.setChecked(tabState.get(holder.getAdapterPosition()));
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A RadioButton can't uncheck itself on click, so the stored flag is
                        // inverted and pushed back to the button, making it act as a toggle.
                        tabState.set(holder.getAdapterPosition(), !tabState.get(holder.getAdapterPosition()));
                        radioButton.setChecked(tabState.get(holder.getAdapterPosition()));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Requests the preset options; they arrive in showFeedbackList.
        getPresenter().getFeedbackList();
    }


    @Override
    public void showFeedback() {
        // Clearing fires the watcher with empty text, which disables the button and resets the
        // counter.
        edFeedback.getText().clear();
        tvSubmit.setEnabled(false);
        ToastUtil.show(getString(R.string.feedback_tip));
    }

    @Override
    public void showFeedbackList(List<String> list) {
        // tabState is rebuilt with one false per option before the data is swapped, so binding
        // never reads past its end and every option starts unchecked.
        tabState.clear();
        for (int i = 0; i < list.size(); i++) {
            tabState.add(false);
        }
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.imgBack, R.id.tvSubmit, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // tvRight is bound to this handler but does nothing.
            case R.id.tvRight:
                break;
            case R.id.tvSubmit:
                // The submitted text joins the checked options, each followed by "\n", then the
                // trimmed input. With options A, B, C, only B checked and input " hi ", the result
                // is "B\nhi".
                StringBuffer allText = new StringBuffer();
                for (int i = 0; i < tabState.size(); i++) {
                    allText.append((tabState.get(i) ? adapter.getData().get(i) + "\n" : ""));
                }
                allText.append(edFeedback.getText().toString().trim());
                ALog.i("onClicksss",allText.toString());
                getPresenter().feedback(allText.toString());
                break;
        }
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        // Returns this activity, so the presenter and model receive a live context.
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public void showError(String msg, String code) {

    }

}
