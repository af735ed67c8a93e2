/*
 * Builds the user's level screen: a profile header with an experience bar, a fixed grid of four
 * privilege tiles, and two task lists. init sets up the adapters, then asks the presenter for
 * property info and the task center. The presenter answers through the show* callbacks, which
 * refill the shared lists and refresh the adapters. Tapping a task's state button stores its
 * position and mark, then markTask calls the presenter, opens another screen, or posts
 * SKIP_MAIN_LIVE and closes. Sign-in runs through showSignInfo, showSign and showTaskState, which
 * read those stored fields, and EventBus messages trigger reloads.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IMyLevel;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMyLevelPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.ResourcesUtils;
import com.beltetix.common.utils.StatusBarUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.views.NoTouchRecyclerView;
import com.beltetix.main.views.BonusViewHolder;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLevelActivity extends MvpActivity<IMyLevel.IView, IMyLevelPresenter> implements IMyLevel.IView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.imgLevel)
    ImageView imgLevel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvLevelStart)
    TextView tvLevelStart;
    @BindView(R.id.tvExp)
    TextView tvExp;
    @BindView(R.id.tvLevelEnd)
    TextView tvLevelEnd;
    @BindView(R.id.rvJurisdiction)
    NoTouchRecyclerView rvJurisdiction;
    @BindView(R.id.rvNewBieTask)
    RecyclerView rvNewBieTask;
    @BindView(R.id.rvEveryDay)
    RecyclerView rvEveryDay;
    @BindView(R.id.mRootView)
    ViewGroup mRootView;
    /**
     * Tile data built once in init and never changed afterwards; the grid adapter is bound to this
     * list.
     */
    private List<ResourcesUtils.TabBean> listTab = new ArrayList<>();
    /**
     * Replaced by a new holder on each showSignView call; showSign acts on whichever holder was
     * created last.
     */
    private BonusViewHolder bonusViewHolder;
    /**
     * Parsed from the "userInfo" extra in init; markTask reads its signature when opening the
     * profile editor for set_avatar.
     */
    private UserInfoBean userInfoBean;
    private UserPropertyInfo propertyInfo;
    private BaseAdapter<ResourcesUtils.TabBean> JurisdictionAdapter;

    private BaseAdapter<TaskBean> newTaskAdapter;
    private BaseAdapter<TaskBean> everydayTaskAdapter;
    /**
     * Both lists are handed to their adapters in init, so showTaskCenter clears and refills them
     * in place rather than replacing them, keeping the adapters' references valid.
     */
    private List<TaskBean> newTaskList = new ArrayList<>();
    private List<TaskBean> everydayTaskList = new ArrayList<>();
    /**
     * Read later by showSign and showTaskState when the server replies, so a second tap before
     * that reply overwrites which row gets updated.
     */
    private String mark;//点击的任务标志
    private int checkPosition;//点击的条目

    /**
     * The bean travels as JSON under "userInfo", the key init reads back. The intent is built
     * against the application context but started from the caller's context.
     */
    public static void forward(Context context,UserInfoBean bean){
        Intent intent=new Intent(CommonAppContext.sInstance, MyLevelActivity.class);
        String userInfoJson= JsonUtil.toString(bean);
        intent.putExtra("userInfo",userInfoJson);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Paired with the unregister in release; needed for onGetEventMessage to receive messages.
        EventUtils.register(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.transparencyBar(this);
        rvNewBieTask.setHasFixedSize(true);
        rvEveryDay.setNestedScrollingEnabled(false);
        String userInfoJson = getIntent().getStringExtra("userInfo");
        userInfoBean = JsonUtil.fromJson(userInfoJson, UserInfoBean.class);
        refreshLayout = (RefreshLayout) (findViewById(R.id.refreshLayout));
        tvTitle.setText(getString(R.string.my_level));
        // Four fixed tiles; the second and fourth share the connect_screen icon.
        ResourcesUtils.TabBean tabBean = new ResourcesUtils.TabBean(R.mipmap.free_gift, getString(R.string.free_gift));
        listTab.add(tabBean);
        ResourcesUtils.TabBean tabBean1 = new ResourcesUtils.TabBean(R.mipmap.connect_screen, getString(R.string.live_connect_screen));
        listTab.add(tabBean1);
        ResourcesUtils.TabBean tabBean2 = new ResourcesUtils.TabBean(R.mipmap.danmaku_change_color, getString(R.string.danmaku_change_color));
        listTab.add(tabBean2);
        ResourcesUtils.TabBean tabBean3 = new ResourcesUtils.TabBean(R.mipmap.connect_screen, getString(R.string.guess));
        listTab.add(tabBean3);

        // Four columns, so the four tiles fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvJurisdiction.setLayoutManager(gridLayoutManager);
        JurisdictionAdapter = new BaseAdapter<ResourcesUtils.TabBean>(R.layout.item_my_level_tab, listTab) {
            @Override
            protected void convertView(BaseViewHolder holder, ResourcesUtils.TabBean item) {
                holder.setText(R.id.tvTab, item.getTabName());
                ImageView imgTab = holder.getView(R.id.imgTab);
                imgTab.setImageResource(item.getTabIcon());
            }
        };
        rvJurisdiction.setAdapter(JurisdictionAdapter);

        // Vertical scrolling is disabled, so this list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyLevelActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvNewBieTask.setLayoutManager(linearLayoutManager);


        newTaskAdapter = new BaseAdapter<TaskBean>(R.layout.item_new_task, newTaskList) {
            @Override
            protected void convertView(BaseViewHolder helper, TaskBean item) {
                TextView tvTaskName = helper.getView(R.id.tvTaskName);
                String taskName = item.getName();
                tvTaskName.setText(taskName);
                RadioButton rbState = helper.getView(R.id.rbState);
                // An unfinished task shows "to complete" with the button checked and enabled. A
                // finished task is unchecked and disabled, and its name is made unclickable.
                if (!item.isStatus()) {
                    rbState.setText(getContext().getString(R.string.to_complete));
                    rbState.setChecked(true);
                    tvTaskName.setClickable(true);
                    rbState.setEnabled(true);
                } else {
                    rbState.setChecked(false);
                    rbState.setEnabled(false);
                    rbState.setText(getContext().getString(R.string.have_finished));
                    tvTaskName.setClickable(false);
                }
                helper.setText(R.id.tvBall, "+" + item.getBall());
                helper.setText(R.id.tvExp, "+" + item.getEmpiric().toString());
                // Registers the button as a child click target; without it the listener set below
                // never fires.
                helper.addOnClickListener(R.id.rbState);
            }
        };
        rvNewBieTask.setAdapter(newTaskAdapter);
        newTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newTaskList, the same list the adapter was built on.
                if (view.getId() == R.id.rbState) {
                    checkPosition = position;
                    mark = newTaskList.get(position).getMark();
                    TaskBean bean = newTaskList.get(position);
                    markTask(bean);
                }
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MyLevelActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvEveryDay.setLayoutManager(linearLayoutManager1);
        everydayTaskAdapter = new BaseAdapter<TaskBean>(R.layout.item_day_task, everydayTaskList) {
            @Override
            protected void convertView(BaseViewHolder helper, TaskBean item) {
                helper.setText(R.id.tvHint, item.getDescribe());
                RadioButton rbState = helper.getView(R.id.rbState);
                TextView tvTaskName = helper.getView(R.id.tvTaskName);
                tvTaskName.setText(item.getName());
                // Daily rows are never disabled, unlike new-task rows; markTask ignores taps on
                // finished tasks by returning early.
                if (!item.isStatus()) {
                    rbState.setText(getContext().getString(R.string.to_complete));
                    rbState.setChecked(true);
                } else {
                    rbState.setChecked(false);
                    rbState.setText(getContext().getString(R.string.have_finished));
                }
                //签到
                if (item.getMark().equals("sign_in")) {
                    // For the sign-in row this overrides the label set just above, showing "sign"
                    // in place of "to complete".
                    if (!item.isStatus()) {
                        rbState.setText(getContext().getString(R.string.sign));
                        rbState.setChecked(true);
                    } else {
                        rbState.setChecked(false);
                        rbState.setText(getContext().getString(R.string.have_finished));
                    }
                }
                helper.setText(R.id.tvHint, item.getDescribe());
                helper.setText(R.id.tvBall, "+"+item.getBall());
                helper.setText(R.id.tvExp, "+"+item.getEmpiric().toString());
                helper.addOnClickListener(R.id.rbState);
            }
        };

        everydayTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rbState) {
                    checkPosition = position;
                    mark = everydayTaskList.get(position).getMark();
                    TaskBean bean = everydayTaskList.get(position);
                    markTask(bean);
                }
            }
        });

        rvEveryDay.setAdapter(everydayTaskAdapter);
        // Both requests run in parallel; their results arrive in showUserPropertyInfo and
        // showTaskCenter.
        getPresenter().getUserPropertyInfo();
        getPresenter().getTaskCenter();
    }

    private void setUserDataInfo(UserPropertyInfo info) {
        tvName.setText(info.getUser_nicename());
        ImgLoader.displayAvatar(this, info.getAvatar(), imgAvatar);
        tvId.setText(String.format(getContext().getString(R.string.user_id), CommonAppConfig.getInstance().getUid()));
        // The bar spans current experience plus what remains to the next level. For example,
        // empiric 300 and a remaining difference of 200 give a total of 500, so progress is 60 and
        // the label reads "300/500". The Lv labels come from the cached user bean, not from info.
        int totalExp = info.getUser_level_info().getNext_differ_empirical_val() + info.getEmpiric();
        float userExp = info.getEmpiric() / (float) totalExp * 100;
        tvLevelStart.setText("Lv" + CommonAppConfig.getInstance().getUserBean().getLevel());
        progressBar.setProgress((int) userExp);
        tvLevelEnd.setText("Lv" + (CommonAppConfig.getInstance().getUserBean().getLevel() + 1));
        tvExp.setText(info.getEmpiric() + "/" + totalExp);
        Glide.with(this).load(info.getLevel_thumb()).into(imgLevel);
    }


    /**
     * TASK_STATE_UPDATE reloads only the task lists, and CHANGE_USER_INFO reloads only the header.
     * Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage message) {
        if (message.getType().equals("TASK_STATE_UPDATE")) {
            getPresenter().getTaskCenter();
        } else if (message.getType().equals("CHANGE_USER_INFO")) {
            getPresenter().getUserPropertyInfo();
        }
    }

    /**
     * 标记任务
     *
     * @params bean
     */
    private void markTask(TaskBean bean) {
        //已完成的任务不处理
        if (bean.isStatus()) return;
        //绑定手机号
        if (bean.getMark().equals("bind_phone")) {
            // The reply comes to showTaskState, which marks the row at checkPosition as finished.
            getPresenter().doSprogTask("bind_phone");
        }
        //关注其他主播
        if (bean.getMark().equals("follow_league")) {
            EventUtils.post("SKIP_MAIN_LIVE");
            finish();
        }
        //修改昵称
        if (bean.getMark().equals("set_nickname") && propertyInfo != null) {
            EditNameActivity.forward(this, propertyInfo.getUser_nicename());
        }
        //修改头像
        if (bean.getMark().equals("set_avatar") && propertyInfo != null) {
            EditProfileActivity.forward(getContext(), propertyInfo.getAvatar(), propertyInfo.getUser_nicename(),userInfoBean.getInfo().getSignature());
        }
        //关注主播
        if (bean.getMark().equals("subscribe_anchor")) {
            startActivity(new Intent(MyLevelActivity.this, RankingActivity.class));
            finish();
        }
        //签到
        if (bean.getMark().equals("sign_in")) {
            // With no cached sign info, the presenter fetches it, and showSignInfo opens the
            // dialog. Otherwise the dialog opens at once from the cache.
            if (null == CommonAppConfig.getInstance().getUserSignInfo()) {
                getPresenter().getSignInfo();
            } else {
                showSignView();
            }
        }
        //和主播连麦
        if (bean.getMark().equals("chat_with")) {
            EventUtils.post("SKIP_MAIN_LIVE");
            finish();
        }
        //观看视频直播
        if (bean.getMark().equals("look_live")) {
            EventUtils.post("SKIP_MAIN_LIVE");
            finish();
        }
        //打赏一次
        if (bean.getMark().equals("reward")) {
            EventUtils.post("SKIP_MAIN_LIVE");
            finish();
        }
        //竞猜游戏
        if (bean.getMark().equals("quiz")) {
            EventUtils.post("SKIP_MAIN_LIVE");
            finish();
        }
    }

    /**
     * Builds a fresh dialog over mRootView from the cached sign info. Its sign button calls the
     * presenter, which answers through showSign.
     */
    private void showSignView() {
        bonusViewHolder = new BonusViewHolder(this, mRootView);
        bonusViewHolder.show();
        bonusViewHolder.setData(CommonAppConfig.getInstance().getUserSignInfo());
        bonusViewHolder.setClickSignListener(new BonusViewHolder.clickSignListener() {
            @Override
            public void clickSign() {
                getPresenter().sign();
            }
        });
    }


    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {
        // Undoes the registration done in init.
        EventUtils.unregister(this);
    }

    /**
     * imgAvatar is also bound here, but only imgBack has an action: it closes the screen.
     */
    @OnClick({R.id.imgBack, R.id.imgAvatar})
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public IMyLevelPresenter createPresenter() {
        // The presenter is given this activity as its view, together with an ApiModel for
        // requests.
        return new IMyLevelPresenter(this, new ApiModel(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_level;
    }

    @Override
    public void showTaskCenter(List<TaskBean> taskList) {
        // Type 0 goes to the new-task list and every other type to the daily list, keeping server
        // order. The full list is also stored in CommonAppConfig.
        newTaskList.clear();
        everydayTaskList.clear();
        for (TaskBean taskBean : taskList) {
            if (taskBean.getType() == 0) {
                newTaskList.add(taskBean);
            } else {
                everydayTaskList.add(taskBean);
            }
        }
        CommonAppConfig.getInstance().addTaskState(taskList);
        newTaskAdapter.notifyDataSetChanged();
        everydayTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignInfo(UserSignBean signInfo) {
        // The info is cached so later sign-in taps skip the request. The dialog opens only when
        // signDay is not 1; showSign sets 1 after a successful sign.
        CommonAppConfig.getInstance().setUserSignInfo(signInfo);
        if (signInfo.getSignDay() != 1) {
            showSignView();
        }
    }

    @Override
    public void showSign(boolean success) {
        if (success) {
            // Updates the cached info without a refetch: signDay becomes 1 and countDay goes up by
            // one, for example from 4 to 5. The sign-in task is then reported using the stored
            // mark, and the answer arrives in showTaskState.
            CommonAppConfig.getInstance().getUserSignInfo().setSignDay(1);
            CommonAppConfig.getInstance().getUserSignInfo().setCountDay(CommonAppConfig.getInstance().getUserSignInfo().getCountDay() + 1);
            bonusViewHolder.playSuccessAnim();
            getPresenter().doEverydayTask(mark);
        } else {
            // On failure the dialog is closed, and no task report is sent.
            bonusViewHolder.dismiss();
        }
    }

    @Override
    public void showTaskState(boolean success) {
        // Posted whether or not the task succeeded.
        EventUtils.post("CHANGE_USER_INFO");
        if (success) {
            // Only sign_in, in the daily list, and bind_phone, in the new-task list, are updated
            // in place at checkPosition. Any other mark changes no row here.
            if (mark.equals("sign_in")) {
                everydayTaskList.get(checkPosition).setStatus(true);
                everydayTaskAdapter.notifyItemChanged(checkPosition);
            } else if (mark.equals("bind_phone")) {
                newTaskList.get(checkPosition).setStatus(true);
                newTaskAdapter.notifyItemChanged(checkPosition);
            }
        } else {
            ToastUtil.show(R.string.task_failed);
        }
    }

    @Override
    public void showUserPropertyInfo(UserPropertyInfo propertyInfo) {
        // Kept for markTask, which reads the nickname and avatar from it; until it comes, those two
        // task rows do nothing.
        this.propertyInfo=propertyInfo;
        setUserDataInfo(propertyInfo);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void checkPermissionsSuccessful(String... str) {

    }

}
