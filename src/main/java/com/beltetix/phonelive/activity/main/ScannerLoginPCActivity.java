/*
 * Confirms a PC login after a QR code scan. forward passes the scanned uuid as an extra, and init
 * reads it, finds the views by id and sends their clicks to onClick. Tapping tvLogin asks the
 * presenter to loginPc with that uuid, and the presenter reports back through showLoginPC, which
 * closes the screen. Back and cancel finish without calling the presenter. showError does nothing,
 * so a failed login leaves the screen open.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.common.mvp.contract.IScannerLogin;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IScannerLoginPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

/**
 * 扫码登pc
 */

public class ScannerLoginPCActivity extends MvpActivity<IScannerLogin.IView,IScannerLoginPresenter> implements IScannerLogin.IView ,View.OnClickListener{
    private TextView tvTitle;
    private ImageView imgBack;
    private TextView tvLogin;
    private TextView tvCancel;
    private String uuid;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scanner_login_pc;
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void release() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public IScannerLoginPresenter createPresenter() {
        return new IScannerLoginPresenter(this,new ApiModel(this));
    }

    /**
     * @param context
     * @param uuid    二维码携带的数据
     */
    public static void forward(Context context,String uuid) {
        Intent forWardIntent = new Intent(context, ScannerLoginPCActivity.class);
        forWardIntent.putExtra("uuid",uuid);
        context.startActivity(forWardIntent);
    }

    @Override
    public void init() {
        // Null when the activity is started without forward, and a null uuid is then passed
        // unchanged to loginPc.
        uuid = getIntent().getStringExtra("uuid");

        imgBack =findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.titleView);
        tvLogin = findViewById(R.id.tvLogin);
        tvCancel = findViewById(R.id.tvCancel);
        tvTitle.setText(getString(R.string.scanner_login_code));

        imgBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, told apart by id, and any other id is ignored.
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.tvLogin) {
            // Sends the uuid read in init. This plain listener has no debounce, so each tap sends
            // another request.
            getPresenter().loginPc(uuid);
        } else if (v.getId() == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    public void showLoginPC() {
        // Closing the screen here is the only result of a completed login that this activity
        // shows.
        finish();
    }
}
