/*
 * Logs a user in over HTTP against the backend's URL, then writes the token and user into shared
 * preferences and CommonAppConfig, so screens started afterwards see a logged-in session. login
 * posts the phone and a fixed password to sso-authorize and builds the Authorization header from
 * the reply. It then fetches user/info with that header and only afterwards changes local state.
 */
package com.beltetix.phonelive;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubs.host.Host;

/** Logs a user of the backend stand-in in, leaving the app's session as LoginActivity leaves it. */
final class Session {
    /**
     * One client is shared by every call this class makes.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    static UserInfoBean login(String phone) throws Exception {
        String base = Host.backend().url();
        JsonObject login = call(new Request.Builder().url(base + "sso-authorize").post(new FormBody.Builder()
                .add("phone", phone).add("password", "123456").add("type", "LOGIN-PHONE").build()).build());
        // The two parts are joined with a space: token_type "Bearer" and access_token "abc" give
        // "Bearer abc", which is both sent as the header and stored.
        String token = login.get("token_type").getAsString() + " " + login.get("access_token").getAsString();
        UserInfoBean user = new Gson().fromJson(call(new Request.Builder().url(base + "user/info")
                .header("Authorization", token).build()), UserInfoBean.class);
        // If either request fails or lacks the fields read above, an exception is thrown before
        // any of this state changes.
        SpUtil.getInstance().setStringValue("token", token);
        CommonAppConfig.getInstance().setLoginInfo(user.getUid(), token, user.getUser_nicename(), true);
        CommonAppConfig.getInstance().setUserStatus("30");
        CommonAppConfig.getInstance().setUserBean(UserBean.clone(user));
        return user;
    }

    private static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            // Every reply is unwrapped to its top-level "data" object. The try block closes the
            // response once its body has been read.
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }
}
