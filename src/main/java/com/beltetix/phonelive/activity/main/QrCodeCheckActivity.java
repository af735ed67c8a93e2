/*
 * Checks a scanned PC-login QR payload. init parses the "code" extra as JSON when it contains
 * "qrcode", keeps the uuid and asks the presenter to verify it. On success, showCheckQRcode
 * finishes and opens ScannerLoginPCActivity with that uuid; on failure, the activity just
 * finishes. A code without "qrcode" starts no check and leaves this screen open.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;

import com.beltetix.common.bean.QRCodeLogin;
import com.beltetix.common.mvp.contract.IQrCodeCheck;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IQrCodeCheckPresenter;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

/**
 * 校验扫码得到的PC登录二维码
 */
public class QrCodeCheckActivity extends MvpActivity<IQrCodeCheck.IView, IQrCodeCheckPresenter> implements IQrCodeCheck.IView {

    private String code;
    /**
     * Marker substring that a scanned code must contain before it is treated as a PC-login
     * payload.
     */
    private String qrcode ="qrcode";
    private String uuid;

    /**
     * Passes the raw scanned text under the key "code", which init reads back.
     */
    public static void forward(Context context,String code) {
        final Intent intent = new Intent(context, QrCodeCheckActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public IQrCodeCheckPresenter createPresenter() {
        return new IQrCodeCheckPresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qr_code_check;
    }

    @Override
    public void showCheckQRcode() {
        ALog.i("IQrCodeCheckPresenterS", "去登录PC");
        QrCodeCheckActivity.this.finish();
        // getContext returns this activity, so the next screen is started from it even though
        // finish has already been called.
        ScannerLoginPCActivity.forward(getContext(),uuid);
    }

    @Override
    public void qrCodeFailure() {
        finish();
    }

    @Override
    public void init() {
        code=getIntent().getStringExtra("code");
        if(code.contains(qrcode)){
            QRCodeLogin qrCodeLogin = (QRCodeLogin) JsonUtil.fromJson(code, QRCodeLogin.class);
            // The uuid is stored because showCheckQRcode, which the presenter calls later, needs
            // it to open the PC login screen.
            uuid=qrCodeLogin.getUuid();
            getPresenter().checkQRCodeLogin(qrCodeLogin.getUuid());
        }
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

    @Override
    public void showLoading(boolean loading) {

    }
}
