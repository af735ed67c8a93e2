/*
 * Renders the user's profile page and routes taps from it to other screens. The page shows avatar,
 * name, id, invite code, level progress, coin and ball balances, the sign-in count and a grid of
 * shortcut tabs. Data comes back from ILiveMyPresenter through the IMyInfo.IView callbacks
 * showUserInfo, showPropertyInfo, showSign and showTaskState, which fill the views and write the
 * user bean into the shared CommonAppConfig singleton. Most branches first read CommonAppConfig's
 * user status; status 10 is handled as logged out, so the page shows login prompts, skips fetching
 * and disables pull-to-refresh. init must run before any callback, since it sets the refreshLayout
 * and adapter those callbacks use.
 */
package com.beltetix.phonelive.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IMyInfo;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveMyPresenter;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ResourcesUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.ConsumeRecordListActivity;
import com.beltetix.phonelive.activity.main.EditProfileActivity;
import com.beltetix.phonelive.activity.main.EventActivity;
import com.beltetix.phonelive.activity.main.FollowActivity;
import com.beltetix.phonelive.activity.main.HistoryWatchActivity;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.activity.main.MyExpandListActivity;
import com.beltetix.phonelive.activity.main.MyLevelActivity;
import com.beltetix.phonelive.activity.main.MyPayCoinActivity;
import com.beltetix.phonelive.activity.main.NoticeActivity;
import com.beltetix.phonelive.activity.main.OpinionFeedbackActivity;
import com.beltetix.phonelive.activity.main.RoomManageListActivity;
import com.beltetix.phonelive.activity.main.ScannerActivity;
import com.beltetix.phonelive.activity.main.ServiceActivity;
import com.beltetix.phonelive.activity.main.SettingActivity;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yxing.ScanCodeConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the MVP fragment and its own view, so the presenter built in createPresenter
 * calls back into the IView methods below.
 */
public class MyFragment extends MvpFragment<IMyInfo.IView, ILiveMyPresenter> implements IMyInfo.IView {

    @BindView(R.id.imgScanCode)
    ImageView imgScanCode;
    @BindView(R.id.imgSet)
    ImageView imgSet;
    @BindView(R.id.imgMessage)
    ImageView imgMessage;
    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgLevelUp)
    ImageView imgLevelUp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvLevelStart)
    TextView tvLevelStart;
    @BindView(R.id.tvExp)
    TextView tvExp;
    @BindView(R.id.tvLevelEnd)
    TextView tvLevelEnd;
    @BindView(R.id.tvLeiBall)
    TextView tvLeiBall;
    @BindView(R.id.tvLeiCoin)
    TextView tvLeiCoin;
    @BindView(R.id.tvInviteNumber)
    TextView tvInviteNumber;
    @BindView(R.id.tvAvailableToday)
    TextView tvAvailableToday;
    @BindView(R.id.tvDayNumber)
    TextView tvDayNumber;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.rbSign)
    RadioButton rbSign;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;

    /**
     * Grid adapter created in init; it shows list directly, so list must be changed in place and
     * then followed by notifyDataSetChanged.
     */
    private BaseAdapter<ResourcesUtils.TabBean> adapter;
    /**
     * Backing data for adapter, filled with the logged-out tab set in init or with the tab set for
     * the user's usertype in showUserInfo.
     */
    private List<ResourcesUtils.TabBean> list = new ArrayList<>();
    /**
     * Last user info from showUserInfo; null until the first response, and while it is null the
     * avatar, edit, level and invite-code taps do nothing.
     */
    private UserInfoBean userInfoBean;
    /**
     * Login prompt, null until showLoginDialog first runs.
     */
    private AlertDialog myDialog;

    @Override
    public ILiveMyPresenter createPresenter() {
        return new ILiveMyPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    protected void init() {
        // refreshLayout is assigned here rather than bound, and both show callbacks call
        // finishRefresh on it, so it must be set before any presenter response arrives.
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // Subscribes to EventBus so onGetEventMessage receives events; release undoes this.
        EventUtils.register(this);

        //设置标签视图
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        // Four columns, so the tabs wrap into rows of four.
        rvTab.setLayoutManager(manager);
        (adapter = new BaseAdapter<ResourcesUtils.TabBean>(R.layout.item_me_tab, list) {
            @Override
            protected void convertView(BaseViewHolder holder, ResourcesUtils.TabBean item) {
                holder.setText(R.id.tvTab, item.getTabName());
                ImageView imgTab = holder.getView(R.id.imgTab);
                imgTab.setImageResource(item.getTabIcon());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tab from the adapter's own data at the clicked position and dispatches
                // by its display name.
                ResourcesUtils.TabBean tabBean = (ResourcesUtils.TabBean) adapter.getData().get(position);
                tabSkipActivity(tabBean.getTabName());
            }
        });
        rvTab.setAdapter(adapter);

        // Status 10 is the logged-out state: the else branch shows login text instead of a name,
        // hides the avatar and invite code, loads the logged-out tab set and turns off refresh.
        if (CommonAppConfig.getInstance().getUserStatus() != 10) {
            // Hands both fetches to the base class's loadOnceHttpData as a callback;
            // onLazyLoadOnce sends the same two requests.
            loadOnceHttpData(new BaseFragment.OnceHttpListener() {
                @Override
                public void onGotoHttp() {
                    getPresenter().getUserInfo();
                    getPresenter().getUserPropertyInfo();
                }
            }, 1);
            imgAvatar.setVisibility(View.VISIBLE);
            imgEdit.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(getString(R.string.login_and_right));
            imgAvatar.setVisibility(View.GONE);
            tvInviteCode.setVisibility(View.GONE);
            // The tab set for user type 10 is built locally because no user info is fetched here
            // to supply a usertype.
            list.addAll(ResourcesUtils.getPersonageTabUserType(getActivity(), 10));
            adapter.notifyDataSetChanged();
            //禁用下拉刷新
            refreshLayout.setEnablePureScrollMode(true);
            tvId.setText(getString(R.string.login_enjoy_service));
        }
    }

    /**
     * 跳转事件
     */
    private void tabSkipActivity(String tabName) {
        // Matches on the localized tab label, so each label from ResourcesUtils must equal one of
        // these strings exactly, and a label matching none does nothing. Example: the tab labelled
        // with R.string.history opens HistoryWatchActivity.
        if (tabName.equals(getString(R.string.latest_activity))) {//跳转最新活动
            getActivity().startActivity(new Intent(getActivity(), EventActivity.class));
        } else if (tabName.equals(getString(R.string.history))) {//跳转历史记录
            getActivity().startActivity(new Intent(getActivity(), HistoryWatchActivity.class));
        } else if (tabName.equals(getString(R.string.income_record))) {//跳转收入记录
            getActivity().startActivity(new Intent(getActivity(), ConsumeRecordListActivity.class));
        } else if (tabName.equals(getString(R.string.my_interest))) {//跳转我的关注
            getActivity().startActivity(new Intent(getActivity(), FollowActivity.class));
        } else if (tabName.equals(getString(R.string.room_management))) {//跳转房间管理
            RoomManageListActivity.forward(getActivity());
        } else if (tabName.equals(getString(R.string.voucher_center))) {//跳转充值中心
            startActivity(new Intent(getActivity(), MyPayCoinActivity.class));
        } else if (tabName.equals(getString(R.string.online_service))) {//跳转客服
            startActivity(new Intent(getActivity(), ServiceActivity.class));
        } else if (tabName.equals(getString(R.string.feedback))) {//跳转意见反馈
            OpinionFeedbackActivity.forward(getActivity());
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Only logged-in users refetch; the sign button and day count come from the cached sign
        // info and are left as they are when that cache is null.
        if (CommonAppConfig.getInstance().getUserStatus() != 10) {
            getPresenter().getUserInfo();
            getPresenter().getUserPropertyInfo();
            if (CommonAppConfig.getInstance().getUserSignInfo() == null){
                return;
            }
            // A signDay of 1 disables the button and shows the already-signed text; any other
            // value leaves it clickable. Example: signDay 0 with countDay 6 gives an enabled sign
            // button and a count of 6.
            if (CommonAppConfig.getInstance().getUserSignInfo().getSignDay() != 1) {
                rbSign.setEnabled(true);
                rbSign.setText(getString(R.string.sign));
            } else {
                rbSign.setEnabled(false);
                rbSign.setText(getString(R.string.already_sign));
            }
            tvDayNumber.setText(Integer.toString(CommonAppConfig.getInstance().getUserSignInfo().getCountDay()));
        }
    }

    /**
     * 展示个人资产 经验 等级
     */
    @Override
    public void showPropertyInfo(UserPropertyInfo userPropertyInfo) {
        // Ends the pull-to-refresh animation after 400 ms; showUserInfo does the same, so either
        // response closes it.
        refreshLayout.finishRefresh(400);
        // levelNext is the experience total needed for the next level, current experience plus the
        // remaining gap. Example: empiric 300 and a gap of 200 give 500, so progress is 300 / 500
        // * 100 = 60 and tvExp shows 300/500.
        int levelNext = userPropertyInfo.getUser_level_info().getNext_differ_empirical_val() + userPropertyInfo.getEmpiric();
        // Float division keeps the ratio; with int division any experience below levelNext would
        // give 0. The cast below truncates to a whole percent.
        float progress = (float) userPropertyInfo.getEmpiric() / (float) levelNext * (float) 100;
        progressBar.setProgress((int) progress);
        tvLeiBall.setText(userPropertyInfo.getBall());//设置球数
        tvLeiCoin.setText(Integer.toString(userPropertyInfo.getCoin()));//设置币数
        // Writes the new coin count into the cached UserBean so other code reading CommonAppConfig
        // sees the same balance.
        UserBean userBean = CommonAppConfig.getInstance().getUserBean();
        userBean.setCoin(userPropertyInfo.getCoin().toString());
        CommonAppConfig.getInstance().getUserBean().setCoin(userPropertyInfo.getCoin().toString());
        CommonAppConfig.getInstance().setUserBean(userBean);
        tvExp.setText(userPropertyInfo.getEmpiric() + "/" + levelNext);//设置经验
        // Loads the next-level badge into imgLevelUp, which opens MyLevelActivity when tapped.
        Glide.with(getActivity()).load(userPropertyInfo.getLevel_thumb_up()).into(imgLevelUp);
    }

    //签到回调
    @Override
    public void showSign() {
        // Reports the sign_in daily task only while its cached task state is false, so signing
        // again does not report it a second time.
        if (!CommonAppConfig.getInstance().getTaskState("sign_in")) {
            getPresenter().doEverydayTask("sign_in");
        }
        Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
        // The count is raised locally from the cached countDay instead of being refetched. Without
        // cached sign info the count is left as it is.
        if (CommonAppConfig.getInstance().getUserSignInfo() != null) {
            tvDayNumber.setText(Integer.toString(CommonAppConfig.getInstance().getUserSignInfo().getCountDay() + 1));
        }
        // The button is disabled at once so it stops offering another sign request.
        rbSign.setEnabled(false);
        rbSign.setText(getString(R.string.already_sign));
    }

    /**
     * 展示个人详情 基本信息
     *
     * @param userInfoBean 账户
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        refreshLayout.finishRefresh(400);
        this.userInfoBean = userInfoBean;
        // Labels show the current level and the one after it, e.g. level 5 gives Lv5 and Lv6.
        tvLevelStart.setText("Lv" + userInfoBean.getLevel());//设置当前等级
        tvLevelEnd.setText("Lv" + (userInfoBean.getLevel() + 1));//设置下一等级
        ImgLoader.displayAvatar(getActivity(), userInfoBean.getAvatar(), imgAvatar);
        tvId.setText(String.format(getContext().getString(R.string.user_id), userInfoBean.getUid()));
        tvName.setText(userInfoBean.getUser_nicename());
        //列表
        list.clear();
        list.addAll(ResourcesUtils.getPersonageTabUserType(getActivity(), userInfoBean.getUsertype()));
        adapter.notifyDataSetChanged();
        //保存用户信息
        CommonAppConfig.getInstance().setUserBean(UserBean.clone(userInfoBean));
        tvInviteNumber.setText(userInfoBean.getInvite_count());
        tvInviteCode.setText(String.format(getString(R.string.invite_code), userInfoBean.getInvite_code()));
    }

    /**
     * 是否刷新各种资产
     */
    @Override
    public void showTaskState(boolean isDo) {
        // A true result refetches both property and user info so balances changed by the task show
        // up.
        if (isDo) {
            getPresenter().getUserPropertyInfo();
            getPresenter().getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage eventMessage) {
        // Runs on the main thread because of ThreadMode.MAIN, so views may be touched; every other
        // event type is ignored.
        if (eventMessage.getType().equals("CHANGE_USER_INFO")) {
            ALog.i("onGetEventMessageS", "刷新用户数据");
            getPresenter().getUserInfo();
            getPresenter().getUserPropertyInfo();
        }
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {
        // Acts only when the first granted permission is CAMERA, the one the imgScanCode tap asks
        // the presenter to check, and then opens ScannerActivity with the configured scan screen.
        if (permission[0].equals(Manifest.permission.CAMERA)) {
            ScanCodeConfig.create(getActivity())
                    .setStyle(1001)//设置扫码界面
                    .setPlayAudio(true)//设置是否开启声音
                    .buidler()//完成配置
                    .start(ScannerActivity.class);
        }
    }

    @Override
    public void release() {
        // Pairs with EventUtils.register in init so the fragment stops receiving events.
        EventUtils.unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    /**
     * ButterKnife routes taps on all ten ids to this one method, which tells them apart by view
     * id.
     */
    @OnClick({R.id.imgScanCode, R.id.imgSet, R.id.imgMessage, R.id.imgAvatar,
            R.id.tvName, R.id.rbSign, R.id.layoutInvite, R.id.imgLevelUp, R.id.imgEdit, R.id.tvInviteCode})
    public void onClick(View v) {
        int id = v.getId();
        // When logged out, eight of the ids open the login prompt; layoutInvite and tvInviteCode
        // are not in that list and fall through to their normal actions.
        if (CommonAppConfig.getInstance().getUserStatus() == 10 &&
                (id == R.id.imgSet || id == R.id.tvName || id == R.id.imgEdit || id == R.id.imgScanCode ||
                        id == R.id.imgMessage || id == R.id.imgAvatar || id == R.id.rbSign || id == R.id.imgLevelUp)) {
            //未登录，提示登录
            showLoginDialog();
        } else {
            // Avatar and edit icon both open the profile editor with the current avatar, nickname
            // and signature.
            if (id == R.id.imgAvatar || id == R.id.imgEdit) {
                //更改个人信息
                if (userInfoBean == null) {
                    return;
                }
                EditProfileActivity.forward(getActivity(), userInfoBean.getAvatar(), userInfoBean.getUser_nicename(), userInfoBean.getInfo().getSignature());
            } else if (id == R.id.imgLevelUp) {
                //level信息
                if (userInfoBean == null) {
                    return;
                }
                MyLevelActivity.forward(getActivity(), userInfoBean);
            } else {
                switch (id) {
                    // The scanner opens only after the permission check succeeds, through
                    // checkPermissionsSuccessful.
                    case R.id.imgScanCode:
                        //扫码操作
                        getPresenter().checkPermissions(getActivity(), Manifest.permission.CAMERA);
                        break;
                    case R.id.imgSet:
                        //设置信息
                        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                        break;
                    case R.id.imgMessage:
                        //消息
                        getActivity().startActivity(new Intent(getContext(), NoticeActivity.class));
                        break;
                    // The result arrives in showSign, which raises the day count and disables the
                    // button.
                    case R.id.rbSign:
                        //签到
                        getPresenter().sign();
                        break;
                    case R.id.layoutInvite:
                        //跳转我的推广
                        MyExpandListActivity.forward(getActivity());
                        break;
                    // Copies the raw invite code, not the formatted label, to the clipboard;
                    // nothing happens while no user info is loaded.
                    case R.id.tvInviteCode:
                        //复制邀请码
                        if (userInfoBean == null) {
                            break;
                        }
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("url", userInfoBean.getInvite_code());
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showLoginDialog() {
        // Built on the first call and kept, so later taps show the same dialog again.
        if (myDialog == null) {
            myDialog = new AlertDialog(getActivity()).builder();
            myDialog.setGone().setTitle(getString(R.string.dialog_tip)).setMsg(getString(R.string.login_hint))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.login_immediately_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the login screen and then closes the host activity.
                            LoginActivity.forward(getContext());
                            getActivity().finish();
                        }
                    });
        }
        myDialog.show();
    }
}
