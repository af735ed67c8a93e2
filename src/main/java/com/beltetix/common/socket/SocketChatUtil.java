package com.beltetix.common.socket;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.R;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.utils.WordUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 发送 socket 消息. A null client (the room's socket not opened yet, or closed) sends nothing.
 */
public class SocketChatUtil {
    static final int TYPE_SYSTEM = 1;
    private static final Gson GSON = new Gson();
    /** 聊天服务器地址，来自 site_live.chatserver */
    public static String socketChatUrl;

    public static void sendChatMessage(SocketClient client, String content, int socketUserType) {
        LiveChatBean bean = ownChatBean(content);
        bean.setUserType(socketUserType);
        bean.setManager(socketUserType == 40);
        send(client, "chat", GSON.toJsonTree(bean).getAsJsonObject());
    }

    public static void sendSystemMessage(SocketClient client, String content) {
        LiveChatBean bean = ownChatBean(content);
        bean.setType(TYPE_SYSTEM);
        send(client, "system", GSON.toJsonTree(bean).getAsJsonObject());
    }

    /**
     * A gift frame from the current user; giftToken is what the send-gift request returned.
     */
    public static void sendGiftMessage(SocketClient client, int giftType, String giftToken, String liveUid) {
        UserBean user = CommonAppConfig.getInstance().getUserBean();
        JsonObject frame = new JsonObject();
        frame.addProperty("uid", CommonAppConfig.getInstance().getUid());
        frame.addProperty("avatar", user.getAvatar());
        frame.addProperty("userNiceName", user.getUserNiceName());
        frame.addProperty("gifttoken", giftToken);
        frame.addProperty("type", giftType);
        frame.addProperty("liveuid", liveUid);
        send(client, "gift", frame);
    }

    public static void getFakeFans(SocketClient client) {
        send(client, "fakefans", new JsonObject());
    }

    /**
     * A line of content by the current user. A guest has no UserBean and shows as a tourist.
     */
    static LiveChatBean ownChatBean(String content) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        UserBean user = config.getUserBean();
        LiveChatBean bean = new LiveChatBean();
        bean.setId(config.getUid());
        bean.setUserNiceName(user != null ? user.getUserNiceName() : WordUtil.getString(R.string.tourist));
        bean.setLevel(user != null ? user.getLevel() : 0);
        bean.setContent(content);
        return bean;
    }

    private static void send(SocketClient client, String method, JsonObject frame) {
        if (client != null) {
            client.send(method, frame);
        }
    }
}
