/*
 * Hosts the five-tab main screen. A ViewPager holds five fragments and is kept in step with five
 * radio buttons: clicking a button moves the pager, and every page change re-checks the matching
 * button. At start it asks the presenter for a version check and, when the user status is not 10,
 * for the task center. It then reacts through the IMain.IView callbacks: task data leads to a
 * sign-info request, sign info may open a bonus dialog whose button requests a sign, and the sign
 * result updates the stored sign counters. Posted EventMessages switch tabs, refresh tasks, sign,
 * or close the screen, and shared CommonAppConfig state set in init is cleared in onDestroy.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.adapter.MyTabAdapter;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.custom.MyViewPager;
import com.beltetix.common.mvp.contract.IMain;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMainPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ProcessResultUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.VersionUtil;
import com.beltetix.live.utils.LiveStorge;
import com.beltetix.main.views.BonusViewHolder;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;
import com.beltetix.phonelive.fragment.CompetitionFragment;
import com.beltetix.phonelive.fragment.HomeFragment;
import com.beltetix.phonelive.fragment.MainLivePageFragment;
import com.beltetix.phonelive.fragment.MyFragment;
import com.beltetix.phonelive.fragment.RedHandSelFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  主页Activity
 */
public class MainActivity extends MvpActivity<IMain.IView, IMainPresenter> implements IMain.IView {

    private ViewGroup mRootView;
    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    /**
     * Index i holds the button for page i of mFragmentList, which setCheckStyle relies on to check
     * the right button.
     */
    private RadioButton[] tabs;

    /**
     * Time of the last back press that only showed the exit hint; it is 0 until then, so the first
     * press always shows the hint.
     */
    private long mLastClickBackTime;
    private ProcessResultUtil mProcessResultUtil;
    private BonusViewHolder bonusViewHolder;
    private boolean mFristLoad;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.tab_group)
    RadioGroup tabGroup;

    @BindView(R.id.rb_tab_1)
    RadioButton rbTab1;

    @BindView(R.id.rb_tab_2)
    RadioButton rbTab2;

    @BindView(R.id.rb_tab_3)
    RadioButton rbTab3;

    @BindView(R.id.rb_tab_4)
    RadioButton rbTab4;

    @BindView(R.id.rb_tab_5)
    RadioButton rbTab5;

    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    @BindView(R.id.line)
    View line;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {

        mRootView = (ViewGroup) findViewById(R.id.rootView);
        mRadioGroup = (RadioGroup) findViewById(R.id.tab_group);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // With five pages, a limit of 5 keeps every fragment alive while the user switches tabs,
        // so none is torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(5);
        //将需要显示的fragment放到一个列表中
        mFragmentList =  new ArrayList<>();
        HomeFragment homeFrag = new HomeFragment();
        CompetitionFragment competitionFragment = new CompetitionFragment();
        MainLivePageFragment mainLiveFragment = new MainLivePageFragment();
        RedHandSelFragment redHandSelFragment = new RedHandSelFragment();
        MyFragment myFrag = new MyFragment();

        mFragmentList.add(homeFrag);
        mFragmentList.add(competitionFragment);
        mFragmentList.add(mainLiveFragment);
        mFragmentList.add(redHandSelFragment);
        mFragmentList.add(myFrag);

        // Filled from the ButterKnife-bound fields, so the bindings must exist before init runs or
        // setCheckStyle would hit null entries; the order must match the fragment list above.
        tabs = new RadioButton[5];
        tabs[0] = rbTab1;
        tabs[1] = rbTab2;
        tabs[2] = rbTab3;
        tabs[3] = rbTab4;
        tabs[4] = rbTab5;

        mViewPager.setAdapter(new MyTabAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // Fires for swipes and for the setCurrentItem calls in onClick, so it is the one place
            // that updates which tab button looks checked.
            public void onPageSelected(int position) {
                setCheckStyle(position);

            }
        });

        // Released again in onDestroy.
        mProcessResultUtil = new ProcessResultUtil(this);

        EventUtils.register(this);

        getPresenter().checkVersion();

        // Paired with setLaunched(false) in onDestroy, so the flag is true only while this screen
        // exists.
        CommonAppConfig.getInstance().setLaunched(true);
        mFristLoad=true;

        if (CommonAppConfig.getInstance().getUserStatus() != 10) {
            getPresenter().getTaskCenter();
        }

    }

    /**
     * Checks only the button whose index equals position and unchecks the rest; e.g. position 2
     * leaves only tabs[2] checked, while a position of 5 or more checks none.
     */
    private void setCheckStyle(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setChecked(position == i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if(mFristLoad){
            mFristLoad=false;
        }
    }

    @Override
    public IMainPresenter createPresenter() {
        // The presenter receives this activity as its view, together with an ApiModel built on it.
        return new IMainPresenter(this, new ApiModel(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mProcessResultUtil != null) {
            mProcessResultUtil.release();
        }
        // Clears the shared state tied to this screen: the cached gift list, the launched flag set
        // in init and the contents of LiveStorge.
        CommonAppConfig.getInstance().setGiftListJson(null);
        CommonAppConfig.getInstance().setLaunched(false);
        LiveStorge.getInstance().clear();
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.commitAllowingStateLoss();
        }
    }

    public static void forward(Context context) {
        // Opens the main screen with the showInvite extra set to false.
        forward(context, false);
    }

    public static void forward(Context context, boolean showInvite) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("showInvite", showInvite);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage maseage){
        // Types are compared one by one; an unlisted type does nothing, and a null type would
        // throw on equals.
        if(maseage.getType().equals("SKIP_LOGIN")){
            // The screen finishes before the login screen opens, so leaving login does not return
            // here.
            finish();
            LoginActivity.forward2(getContext());
        }else if(maseage.getType().equals("FINISH_MAIN")){
            finish();
        }else if(maseage.getType().equals("SKIP_MAIN_LIVE")){
            // Selects the live tab, index 2 (MainLivePageFragment), in both the radio group and
            // the pager.
            mRadioGroup.check(R.id.rb_tab_3);
            mViewPager.setCurrentItem(2);
        }else if(maseage.getType().equals("GET_USER_TASK_STATE")){
            getPresenter().getTaskCenter();
        }else if(maseage.getType().equals("TASK_UPDATE")){
            // The payload is turned into the task key by toString, so a null payload would throw
            // here.
            getPresenter().doEverydayTask(maseage.getMsg().toString());
        }else if (maseage.getType().equals("SIGN")) {
            getPresenter().sign();
        }
    }


    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. E.g. a press at 10000 ms shows the hint and stores
        // 10000; a press at 11500 ms gives 1500, which is not over 2000, so the default back
        // handling runs.
        if (timeMillis - mLastClickBackTime > 2000){
            mLastClickBackTime = timeMillis;
            ToastUtil.show(R.string.main_click_next_exit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; missing data or extras are skipped, and a
        // missing "code" entry is passed on as null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String result = bundle.getString("code");
                            // 解析二维码
                            QrCodeCheckActivity.forward(getContext(), result);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showUpdateDialog(AppUpdateBean update) {
        VersionUtil.appDownload(MainActivity.this, update);
    }

    @Override
    public void showSignInfo(UserSignBean userSignInfo) {
        CommonAppConfig.getInstance().setUserSignInfo(userSignInfo);
        // A signDay of 1 is what showSign writes after a successful sign, so info carrying it
        // opens no dialog. Any other value shows the bonus dialog with this data and wires its
        // sign button to the presenter.
        if (userSignInfo.getSignDay() != 1) {
            bonusViewHolder = new BonusViewHolder(this, mRootView);
            bonusViewHolder.show();
            bonusViewHolder.setData(userSignInfo);
            bonusViewHolder.setClickSignListener(new BonusViewHolder.clickSignListener() {
                @Override
                public void clickSign() {
                    getPresenter().sign();
                }
            });
        }
    }

    @Override
    public void showSign(boolean sign) {
        // bonusViewHolder is assigned only in showSignInfo, so it is null when a sign event comes
        // without the dialog having been shown.
        if (!sign) {
            if (bonusViewHolder != null) {
                bonusViewHolder.dismiss();
            }
        } else {
            // Works on the sign info stored by showSignInfo; e.g. a countDay of 3 becomes 4, and
            // signDay becomes 1.
            CommonAppConfig.getInstance().getUserSignInfo().setSignDay(1);
            CommonAppConfig.getInstance().getUserSignInfo().setCountDay(CommonAppConfig.getInstance().getUserSignInfo().getCountDay() + 1);
            if (bonusViewHolder != null) {
                bonusViewHolder.playSuccessAnim();
            }
            // Task states come from showTaskList via addTaskState; the daily sign_in task is
            // reported only when it is not yet marked done.
            if (!CommonAppConfig.getInstance().getTaskState("sign_in")) {
                getPresenter().doEverydayTask("sign_in");
            }

        }
    }

    @Override
    public void showTaskState(boolean success) {
        // CHANGE_USER_INFO is posted on every result, TASK_STATE_UPDATE only on success.
        if (success) {
            EventUtils.post("TASK_STATE_UPDATE");
        }
        EventUtils.post("CHANGE_USER_INFO");
    }

    @Override
    public void showTaskList(List<TaskBean> taskList) {
        // The task states stored here are what showSign later checks for the sign_in task.
        getPresenter().getSignInfo();
        CommonAppConfig.getInstance().addTaskState(taskList);
    }

    @OnClick({R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4, R.id.rb_tab_5})
    public void onClick(View view) {
        // Each button maps to the page of the same index; the resulting page change re-checks the
        // buttons through onPageSelected.
        switch (view.getId()) {
            case R.id.rb_tab_1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_tab_2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_tab_3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rb_tab_4:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.rb_tab_5:
                mViewPager.setCurrentItem(4);
                break;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter and the screens opened from callbacks get
        // an Activity context.
        return this;
    }
}
