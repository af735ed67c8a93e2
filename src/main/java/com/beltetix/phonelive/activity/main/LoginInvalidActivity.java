/*
 * Modal notice shown when the login is no longer valid. Back does nothing, so the confirm button
 * is the only way out. Confirming posts a LoginInvalidEvent, clears the stored login, signs out of
 * analytics, opens LoginActivity and closes this screen.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.TextView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.AbsActivity;
import com.beltetix.common.event.LoginInvalidEvent;
import com.beltetix.phonelive.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LoginInvalidActivity extends AbsActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        //返回键无效，只能点击确认按钮离开
    }

    @Override
    protected void main() {
        TextView textView = (TextView) findViewById(R.id.content);
        // The message text is set here from a string resource, not taken from the layout.
        textView.setText(getString(R.string.logon_failure_hint));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_invalid;
    }

    @Override
    public void onClick(View v) {
        // The event is posted while the login info is still stored; it is cleared on the next
        // line.
        EventBus.getDefault().post(new LoginInvalidEvent());
        CommonAppConfig.getInstance().clearLoginInfo();
        MobclickAgent.onProfileSignOff();
        LoginActivity.forward(this);
        finish();
    }
}
