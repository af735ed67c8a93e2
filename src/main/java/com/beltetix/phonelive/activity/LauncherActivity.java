/*
 * Shows the splash screen, then routes the user onward after the server configuration is loaded.
 * init resets old stored user states, goes fullscreen and grows layoutEnd from zero to the icon's
 * measured height over two seconds. When the animation ends, a handler message asks the presenter
 * for the configuration. The presenter answers through showConfiguration, which stores or restores
 * that configuration, sets the chat socket URL and calls checkUidAndToken. checkUidAndToken makes
 * a tourist identity when no uid is stored and opens MainActivity; mForward keeps this to one
 * forward, and release cancels the animation and clears the handler.
 */
package com.beltetix.phonelive.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.mvp.contract.ILauncher;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILauncherPresenter;
import com.beltetix.common.socket.SocketChatUtil;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.MD5Util;
import com.beltetix.common.utils.RandomUtil;
import com.beltetix.common.utils.SpUtil;
import com.beltetix.common.utils.StatusBarUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.live.utils.AnimatorUtils;
import com.beltetix.main.utils.SPHelper;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.base.MvpActivity;

public class LauncherActivity extends MvpActivity<ILauncher.IView, ILauncherPresenter> implements ILauncher.IView {
    private static final String TAG = "LauncherActivity";
    @BindView(R.id.imgIconStart)
    ImageView imgIconStart;
    @BindView(R.id.layoutEnd)
    LinearLayout layoutEnd;

    private static final int WHAT_GET_CONFIG=0;
    protected Context mContext;
    private boolean mForward;
    private Handler mHandler;

    @Override
    public void init() {
        //旧的用户状态重置为游客状态
        if (SpUtil.getInstance().getStringValue("USER_STATUS","").equals("USER_TOURIST")){
            // The old "USER_TOURIST" marker becomes "10", the same number checkUidAndToken passes
            // to setUserStatus for a new tourist.
            SpUtil.getInstance().setStringValue("USER_STATUS","10");
        }
        if (SpUtil.getInstance().getStringValue("USER_STATUS","").equals("USER_COMMON")){
            // Clearing the token as well means checkUidAndToken's logged-in test fails for this
            // user even with a uid stored, so no push init happens for it.
            SpUtil.getInstance().setStringValue("USER_STATUS","10");
            SpUtil.getInstance().setStringValue("token","");
        }
        // Lays the content out behind the status and navigation bars and hides the status bar;
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        StatusBarUtil.setStatusBarColor(this, R.color.black);
        setNavigationStatusColor(0x00000000);
        //已有任务栈时从桌面再次启动，直接结束
        Intent intent = getIntent();
        // If the app already has a task and the launcher icon is tapped again, finishing returns
        // the user to that task. The early return skips the handler and animation setup, so
        // release finds both null.
        if (!isTaskRoot() && intent != null) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return ;
            }
        }
        mContext = this;
        //动画结束后获取配置信息
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what==WHAT_GET_CONFIG){
                    getPresenter().getConfiguration();
                }
            }
        };
        // post runs after layout, when getHeight returns the measured height instead of 0.
        imgIconStart.post(new Runnable() {
            @Override
            public void run() {
                if (imgIconStart != null) {
                    layoutHeight = imgIconStart.getHeight();
                } else {
                    // Fallback target height when the view is not bound.
                    layoutHeight = 1000;
                }
                // Each update value is cast to float and truncated into layoutEnd's height, e.g.
                // 412.7 becomes 412 pixels.
                animatorUtils = new AnimatorUtils(0, layoutHeight, new AnimatorUtils.OnAnimationUpdateListener() {
                    @Override
                    public void onUpdate(Object value) {
                        float number = (float) value;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutEnd.getLayoutParams();
                        layoutParams.height = (int) number;
                        layoutEnd.setLayoutParams(layoutParams);
                    }
                });
                animatorUtils.getAnimator().addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Posting through the handler lets release drop the request by clearing
                        // the handler's messages.
                        mHandler.sendEmptyMessageDelayed(WHAT_GET_CONFIG, 0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The bar takes 2000 ms to grow, so the configuration request starts no earlier
                // than two seconds after launch.
                animatorUtils.getAnimator().setDuration(2000);
                animatorUtils.getAnimator().start();
            }
        });
    }



    /**
     * 设置底部虚拟按键颜色
     *
     * @param color 颜色
     */
    public void setNavigationStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(color);
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Target height of the animation, measured from imgIconStart once it is laid out.
     */
    private int layoutHeight = 0;
    private AnimatorUtils animatorUtils;

    /**
     * 判断是否需要跳转
     */
    private void checkUidAndToken() {
        // showConfiguration can be called more than once; this flag lets only the first call
        // forward.
        if (mForward) {
            return;
        }
        mForward = true;
        if (mHandler != null) {
            // Drops any queued WHAT_GET_CONFIG so no further configuration request starts after
            // forwarding.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        //判断登录状态,跳转到MainActivity
        String[] uidAndtoken = SpUtil.getInstance().getMultiStringValue("uid","token");
        String uid = uidAndtoken[0];
        String token = uidAndtoken[1];
        // Logged in needs both values present and a positive uid. Tourist uids made below are
        // negative, e.g. "-123456", so tourists always take the else branch.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token) && Integer.parseInt(uid) > 0) {//已经登录过
            //推送
            JPushInterface.init(this);
            forwardMainActivity();
        } else {
            // A stored tourist uid is kept as is; a new tourist is made only when no uid is stored
            // at all.
            if (TextUtils.isEmpty(uid)) {  //未登录
                // Negating the random number keeps tourist ids apart from real positive uids:
                // 123456 gives uid "-123456", its MD5 hash and a name formatted with "123456".
                int touristId = 0 - RandomUtil.nextInt(100000, 999999);
                String touristUid = Integer.toString(touristId);
                CommonAppConfig.getInstance().setTouristInfo(touristUid, MD5Util.getMD5(touristUid),
                        String.format(getString(R.string.tourist_name), Integer.toString(Math.abs(touristId))), true);
                CommonAppConfig.getInstance().setUserStatus(Integer.toString(10));
                SpUtil.getInstance().setStringValue("userInfo", "");
            }
            forwardMainActivity();
        }
    }

    /**
     * 跳转到MainActivity
     */
    private void forwardMainActivity() {
        MainActivity.forward(mContext);
        // Finishing keeps Back from returning to the splash screen.
        finish();
    }

    private void setCostomMsg(String msg) {

    }

    @Override
    public ILauncherPresenter createPresenter() {
        return new ILauncherPresenter(this, new ApiModel(this));
    }
    //从服务器获取到配置信息回调
    @Override
    public void showConfiguration(ConfigurationBean bean) {
        if (bean != null) {
            // Caches the configuration as JSON so a later launch whose request returns null can
            // still continue.
            SPHelper.setString(getContext(),"CONFIGURATION", JsonUtil.toString(bean));
            CommonAppConfig.getInstance().setConfigurationBean(bean);
            //获取socket连接地址
            SocketChatUtil.socketChatUrl=bean.getSite_live().getChatserver();
        }else {
            String configJson = SPHelper.getString(getContext(), "CONFIGURATION");
            // With neither a fresh nor a cached configuration, only a toast is shown and no
            // forward happens, so the splash screen stays.
            if (configJson.equals("")){
                ToastUtil.show(R.string.network_wea);
                return;
            }
            ConfigurationBean configurationBean=(ConfigurationBean)JsonUtil.fromJson(configJson,ConfigurationBean.class);
            CommonAppConfig.getInstance().setConfigurationBean(configurationBean);
            SocketChatUtil.socketChatUrl = configurationBean.getSite_live().getChatserver();
        }
        // Forwarding comes last so MainActivity starts with the configuration and socket URL
        // already set.
        checkUidAndToken();
    }


    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean isLoding) {
        loadingProgress(isLoding);
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_launcher;
    }

    @Override
    public void release() {
        // Stops the animation, whose callbacks use the views and the handler, and then a pending
        // configuration request from running after the activity is released.
        if (animatorUtils != null) {
            // Cancelling a running animator also calls onAnimationEnd, which queues
            // WHAT_GET_CONFIG; clearing the handler right after removes that message, so this
            // order must stay.
            animatorUtils.getAnimator().cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
