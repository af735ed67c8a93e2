/*
 * Settings screen covering image-cache size and clearing, the app version and update check, three
 * notification switches backed by a server-side user config, and logout. init fills the static
 * labels and requests the config. showUserConfig stores the config and sets the switches, and each
 * switch tap then sends the whole config back with one flag flipped. changData replaces the stored
 * config after a change, so later flips start from it. Views are bound by ButterKnife annotations,
 * and every click goes through the single @OnClick method.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.UserConfigBean;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.mvp.contract.ISetting;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ISettingPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.GlideCatchUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.VersionUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.base.MvpActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 系統設置
 */

public class SettingActivity extends MvpActivity<ISetting.IView, ISettingPresenter> implements ISetting.IView {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvVersions)
    TextView tvVersions;
    @BindView(R.id.rvColor)
    RecyclerView recyclerView;
    @BindView(R.id.swLivPush)
    Switch swLivPush;

    @BindView(R.id.swStartAnchorPush)
    Switch swStartAnchorPush;

    @BindView(R.id.swSms)
    Switch swSms;

    private AlertDialog myDialog; //確認退出彈窗
    /**
     * Null until showUserConfig runs; onClick relies on this to refuse switch changes before then.
     */
    private UserConfigBean userConfigBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void init() {
        imgBack.setImageResource(R.mipmap.icon_back);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText(getString(R.string.system_set));
        tvCache.setText(getCacheSize());
        tvVersions.setText(VersionUtil.getVersion());
        getPresenter().getUserConfig();
    }

    /**
     * 退出登陸
     */
    private void logout() {
        // Login data is cleared first, then push and analytics are signed off, the login screen is
        // opened and FINISH_MAIN is posted, and this screen closes last.
        CommonAppConfig.getInstance().clearLoginInfo();
        JPushInterface.stopPush(getContext());
        MobclickAgent.onProfileSignOff();
        LoginActivity.forward2(getContext());
        EventUtils.post("FINISH_MAIN");
        finish();
    }

    /**
     * 获取缓存图片大小
     */
    private String getCacheSize() {
        return GlideCatchUtil.getInstance().getCacheSize();
    }

    /**
     * 清理缓存图片
     */
    private void clearCache() {
        GlideCatchUtil.getInstance().clearImageAllCache();
        File gifFile = new File(CommonAppConfig.GIF_PATH);
        // The gif file is deleted only when it exists and is non-empty. The label is then set to
        // 0MB without measuring the cache again.
        if (gifFile.exists() && gifFile.length() > 0) {
            gifFile.delete();
        }
        tvCache.setText("0MB");
        ToastUtil.show(R.string.setting_clear_cache);
    }

    @Override
    public ISettingPresenter createPresenter() {
        return new ISettingPresenter(this, new ApiModel(this));
    }

    @OnClick({R.id.imgBack, R.id.layoutClear, R.id.layoutCheck, R.id.swLivPush, R.id.swSms, R.id.tvLoginOut, R.id.swStartAnchorPush})
    public void onClick(View v) {
        // Before the config has loaded a switch has nothing to flip, so it goes back.
        if (userConfigBean == null && v instanceof Switch) {
            ((Switch) v).toggle();
            return;
        }
        switch (v.getId()) {
            case R.id.imgBack://返回
                finish();
                break;

            case R.id.swLivPush://开播通知
                // Each switch sends all three flags and flips only its own: "0" becomes "1" and
                // any other value becomes "0". With live_push "1", start_warn "0" and sms_warn
                // "1", tapping swSms sends ("1", "0", "0"). The stored config changes only when
                // changData or showUserConfig delivers a new one.
                getPresenter().setUserConfig(userConfigBean.getLive_push().equals("0") ? "1" : "0", userConfigBean.getStart_warn(), userConfigBean.getSms_warn());
                break;


            case R.id.swSms://短信通知
                getPresenter().setUserConfig(userConfigBean.getLive_push(), userConfigBean.getStart_warn(), userConfigBean.getSms_warn().equals("0") ? "1" : "0");
                break;
            case R.id.swStartAnchorPush://引玩主开播通知
                getPresenter().setUserConfig(userConfigBean.getLive_push(), userConfigBean.getStart_warn().equals("0") ? "1" : "0", userConfigBean.getSms_warn());
                break;

            case R.id.layoutClear: { //清理緩存
                // Blocks the UI thread for 300 ms before clearing.
                SystemClock.sleep(300);
                clearCache();
                break;
            }
            case R.id.layoutCheck: //检查版本
                getPresenter().checkVersion();
                break;
            case R.id.tvLoginOut:
                // The dialog is built on the first logout tap and reused after that; cancel has no
                // handler, and confirm runs logout.
                if (myDialog == null) {
                    myDialog = new AlertDialog(this).builder();
                    myDialog.setGone().setTitle(getString(R.string.dialog_tip))
                            .setMsg(getString(R.string.are_you_sure_to_quit)).setNegativeButton(getString(R.string.cancel),
                                    null).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        public void onClick(View v) {
                            //退出登陸操作
                            logout();
                        }
                    });
                }
                myDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean load) {
        loadingProgress(load);
    }

    @Override
    public void release() {

    }

    @Override
    public void showUpdateDialog(AppUpdateBean bean) {
        // A server version_code equal to the installed version string counts as up to date and
        // opens the bundled about page; any other value, lower or higher, starts the download.
        if (bean.getVersion_code().equals(VersionUtil.getVersion())) {
            WebViewActivity.forward2(this, "file:///android_asset/web/about_us.html");
        } else {
            VersionUtil.appDownload(this, bean);
        }
    }

    @Override
    public void showUserConfig(UserConfigBean info) {
        userConfigBean=info;
        // Only the string "1" turns a switch on; any other value, "0" included, shows it off.
        swLivPush.setChecked(info.getLive_push().equals("1"));
        swStartAnchorPush.setChecked(info.getStart_warn().equals("1"));
        swSms.setChecked(info.getSms_warn().equals("1"));
    }

    @Override
    public void changData(UserConfigBean info) {
        userConfigBean=info;
    }

}
