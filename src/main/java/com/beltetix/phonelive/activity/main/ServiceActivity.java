/*
 * Customer-service screen that shows a contact number, copies it to the clipboard on tap and tries
 * to open a chat with it. init sets the title and an initial number and attaches the tap handler.
 * It then asks the presenter for the service number, and showServiceQQ writes that number into the
 * same view.
 */
package com.beltetix.phonelive.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltetix.common.mvp.contract.Service;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ServicePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

public class ServiceActivity extends MvpActivity<Service.IView, ServicePresenter> implements Service.IView {
    private TextView tv_text,titleView;
    private ImageView btn_back;


    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this, new ApiModel(this));
    }

    @Override
    public void init() {
        tv_text = findViewById(R.id.tv_text);
        titleView = findViewById(R.id.titleView);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                finish();
            }
        });

        titleView.setText("客服");
        tv_text.setText("123456789");
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The number is read from the view at tap time, so a tap made after showServiceQQ
                // uses the loaded number, not the initial one.
                String msg=tv_text.getText().toString();
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", msg);
                cmb.setPrimaryClip(clip);
                Toast.makeText(ServiceActivity.this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // After the copy, a chat link built from the number is opened through ACTION_VIEW.
                // If no installed app handles that scheme, startActivity throws and the exception
                // is only logged, so the copied number still stays on the clipboard.
                try {
                    String qq ="mqqwpa://im/chat?chat_type=wpa&uin="+ tv_text.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getPresenter().getServiceQQ();
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showServiceQQ(String qq) {
        tv_text.setText(qq);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void release() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service;
    }
}
