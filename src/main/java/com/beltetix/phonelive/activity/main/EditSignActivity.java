/*
 * Signature editing screen that pre-fills an input limited to 20 characters with the current
 * signature and submits the trimmed text through the presenter. On success it returns the text to
 * the caller with result code 30 and finishes. It is launched for a result with request code 20
 * through forward, so the caller's onActivityResult receives the new text under "signText".
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.common.CommonAppContext;
import com.beltetix.common.mvp.contract.IEditSign;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IEditSignPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

public class EditSignActivity extends MvpActivity<IEditSign.IView, IEditSignPresenter> implements IEditSign.IView {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.editSign)
    EditText editSign;

    private String singText;

    @Override
    public IEditSignPresenter createPresenter() {
        return new IEditSignPresenter(this, new ApiModel(this));
    }

    /**
     * 修改个性签名
     *
     * @param sign
     */
    public static void forward(Activity activity, String sign) {
        // The extra is written as "singText", the same key init reads below; the result goes back
        // under the different key "signText".
        Intent intent = new Intent(CommonAppContext.sInstance, EditSignActivity.class);
        intent.putExtra("singText", sign);

        /**
         * 使用startActivityForResult方式弹出新的Activity
         */
        activity.startActivityForResult(intent, 20);
    }

    @Override
    public void init() {

        singText = getIntent().getStringExtra("singText");

        titleView.setText(getString(R.string.change_sign));

        tvRight.setVisibility(View.VISIBLE);
        setTitle(WordUtil.getString(R.string.edit_profile_update_sign));
        // Caps typed input at 20 characters.
        editSign.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // The incoming text is cut to the same 20-character limit and the cursor placed at its
        // end. For example, a 25-character signature shows its first 20 characters with the cursor
        // at 20. Empty or null input leaves the field blank.
        String sign = getIntent().getStringExtra("singText");
        if (!TextUtils.isEmpty(sign)) {
            if (sign.length() > 20) {
                sign = sign.substring(0, 20);
            }
            editSign.setText(sign);
            editSign.setSelection(sign.length());
        }
    }

    @Override
    public void showLoading(boolean isOpen) {
        loadingProgress(isOpen);
    }


    @OnClick({R.id.btn_back, R.id.tvRight})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tvRight:
                //提交个性签名
                String signStr = editSign.getText().toString().trim();
                if (TextUtils.isEmpty(signStr)) {
                    ToastUtil.show(R.string.edit_profile_sign_empty);
                    return;
                }
                getPresenter().changeSign(signStr);
                break;
        }
    }

    /**
     * Success path after changeSign: posts the user-info event, reads and trims the field again,
     * puts it on the launching intent under "signText" with result code 30, then finishes.
     */
    @Override
    public void showChangeSign() {
        EventUtils.post("CHANGE_USER_INFO");
        Intent intent = getIntent();
        String signStr = editSign.getText().toString().trim();
        intent.putExtra("signText", signStr);
        this.setResult(30, intent);
        this.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissionString) {

    }

}
