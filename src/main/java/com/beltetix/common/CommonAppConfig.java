package com.beltetix.common;

import android.os.Build;
import android.text.TextUtils;

import com.beltetix.common.bean.ConfigBean;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.SpUtil;
import com.beltetix.common.utils.WordUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session and configuration. SpUtil keeps "uid", "token", "USER_STATUS" (10 guest, 30 logged in)
 * and "userInfo" (the UserBean as JSON) across launches; the rest lives for the process.
 */
public class CommonAppConfig {
    /** 设备，作为 d_ 参数 */
    public static String device = Build.MODEL;
    /** 礼物 gif 缓存，由 CommonAppContext 设置 */
    public static String GIF_PATH;
    private static CommonAppConfig sInstance;

    private String mUid;
    private String mToken;
    private UserBean mUserBean;
    private UserSignBean mUserSignInfo;
    private ConfigurationBean mConfigurationBean;
    private String mGiftListJson;
    private boolean mLaunched;
    private final Map<String, Boolean> mTaskStates = new HashMap<>();

    public static CommonAppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new CommonAppConfig();
        }
        return sInstance;
    }

    public String getUid() {
        return mUid != null ? mUid : SpUtil.getInstance().getStringValue("uid", "");
    }

    public String getToken() {
        return mToken != null ? mToken : SpUtil.getInstance().getStringValue("token", "");
    }

    /**
     * save also stores the token as the Authorization header's value.
     */
    public void setLoginInfo(String uid, String token, String userNiceName, boolean save) {
        setTouristInfo(uid, token, userNiceName, save);
        if (save) {
            SpUtil.getInstance().setStringValue("token", token);
        }
    }

    /**
     * A guest's token is its password hash, kept in memory only, so requests carry no
     * Authorization header for it.
     */
    public void setTouristInfo(String uid, String token, String userNiceName, boolean save) {
        mUid = uid;
        mToken = token;
        if (save) {
            SpUtil.getInstance().setStringValue("uid", uid);
        }
    }

    /**
     * Back to a guest without an id: the next launch creates a new tourist.
     */
    public void clearLoginInfo() {
        mUid = null;
        mToken = null;
        mUserBean = null;
        mUserSignInfo = null;
        mTaskStates.clear();
        SpUtil sp = SpUtil.getInstance();
        sp.setStringValue("uid", "");
        sp.setStringValue("token", "");
        sp.setStringValue("userInfo", "");
        sp.setStringValue("USER_STATUS", "10");
    }

    public Integer getUserStatus() {
        return Integer.valueOf(SpUtil.getInstance().getStringValue("USER_STATUS", "10"));
    }

    public void setUserStatus(String status) {
        SpUtil.getInstance().setStringValue("USER_STATUS", status);
    }

    public UserBean getUserBean() {
        if (mUserBean == null) {
            String json = SpUtil.getInstance().getStringValue("userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                mUserBean = JsonUtil.fromJson(json, UserBean.class);
            }
        }
        return mUserBean;
    }

    public void setUserBean(UserBean userBean) {
        mUserBean = userBean;
        SpUtil.getInstance().setStringValue("userInfo", JsonUtil.toString(userBean));
    }

    public UserSignBean getUserSignInfo() {
        return mUserSignInfo;
    }

    public void setUserSignInfo(UserSignBean userSignInfo) {
        mUserSignInfo = userSignInfo;
    }

    public ConfigurationBean getConfigurationBean() {
        return mConfigurationBean;
    }

    public void setConfigurationBean(ConfigurationBean configurationBean) {
        mConfigurationBean = configurationBean;
    }

    /**
     * The share settings read from the loaded configuration; null before it is loaded.
     */
    public ConfigBean getConfig() {
        return mConfigurationBean == null ? null : JsonUtil.fromJson(JsonUtil.toString(mConfigurationBean), ConfigBean.class);
    }

    public String getCoinName() {
        return WordUtil.getString(R.string.lei_coin);
    }

    public String getGiftListJson() {
        return mGiftListJson;
    }

    public void setGiftListJson(String giftListJson) {
        mGiftListJson = giftListJson;
    }

    /**
     * true while MainActivity exists.
     */
    public void setLaunched(boolean launched) {
        mLaunched = launched;
    }

    /**
     * Whether the task named mark is done; false when unknown.
     */
    public boolean getTaskState(String mark) {
        return Boolean.TRUE.equals(mTaskStates.get(mark));
    }

    public void changeTaskState(String mark, Boolean done) {
        mTaskStates.put(mark, done);
    }

    public void addTaskState(List<TaskBean> list) {
        for (TaskBean bean : list) {
            mTaskStates.put(bean.getMark(), bean.isStatus());
        }
    }
}
