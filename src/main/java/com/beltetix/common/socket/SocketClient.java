package com.beltetix.common.socket;

import android.os.Handler;
import android.os.Looper;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.R;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveDanMuBean;
import com.beltetix.common.bean.live.LiveEnterRoomBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.utils.WordUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 直播间聊天 socket. Every frame is a JSON object whose "method" names its kind; the other fields
 * are those of the bean the listener gets. The server relays a frame to the room's other members,
 * so each frame sent is also handed to this client's own listener; a gift comes back from the
 * server, which fills it in from its token. Listener calls run on the main thread and stop after
 * disConnect.
 */
public class SocketClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mUrl;
    private SocketMessageListener mListener;
    private WebSocket mWebSocket;

    public SocketClient(String url, SocketMessageListener listener) {
        mUrl = url;
        mListener = listener;
    }

    /**
     * Joins room liveId as the current user; once open, announces the user with an "enter" frame.
     */
    public void connect(String liveId, String stream) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        Request request = new Request.Builder().url(mUrl).build();
        request = request.newBuilder().url(request.url().newBuilder()
                .addQueryParameter("liveuid", liveId)
                .addQueryParameter("stream", stream)
                .addQueryParameter("uid", config.getUid())
                .addQueryParameter("token", config.getToken())
                .build()).build();
        mWebSocket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mWebSocket = webSocket;
                JsonObject enter = new JsonObject();
                enter.add("liveChatBean", GSON.toJsonTree(SocketChatUtil.ownChatBean(WordUtil.getString(R.string.live_enter_room))));
                send("enter", enter);
                post(() -> mListener.onConnect(true));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                post(() -> dispatch(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                post(() -> mListener.onDisConnect());
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                post(() -> mListener.onConnect(false));
            }
        });
    }

    public void disConnect() {
        mListener = null;
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
    }

    /**
     * Sends frame (its fields) as kind method and gives it to the own listener as well.
     */
    void send(String method, JsonObject frame) {
        frame.addProperty("method", method);
        String text = frame.toString();
        mWebSocket.send(text);
        if (!method.equals("gift")) {
            post(() -> dispatch(text));
        }
    }

    private void post(Runnable runnable) {
        mHandler.post(() -> {
            if (mListener != null) {
                runnable.run();
            }
        });
    }

    private void dispatch(String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        switch (frame.get("method").getAsString()) {
            case "chat":
                mListener.onChat(GSON.fromJson(frame, LiveChatBean.class));
                break;
            case "system":
                LiveChatBean bean = GSON.fromJson(frame, LiveChatBean.class);
                bean.setType(SocketChatUtil.TYPE_SYSTEM);
                mListener.onChat(bean);
                break;
            case "enter":
                mListener.onEnterRoom(GSON.fromJson(frame, LiveEnterRoomBean.class));
                break;
            case "gift":
                mListener.onSendGift(GSON.fromJson(frame, LiveReceiveGiftBean.class));
                break;
            case "danmu":
                mListener.onSendDanMu(GSON.fromJson(frame, LiveDanMuBean.class));
                break;
            case "kick":
                mListener.onKick(frame.get("touid").getAsString());
                break;
            case "shutup":
                mListener.onShutUp(frame.get("touid").getAsString(), frame.get("content").getAsString());
                break;
            case "setadmin":
                mListener.onSetAdmin(frame.get("touid").getAsString(), frame.get("isadmin").getAsInt());
                break;
            case "liveend":
                mListener.onLiveEnd();
                break;
            case "superclose":
                mListener.onSuperCloseLive();
                break;
            case "anchorinvalid":
                mListener.onAnchorInvalid();
                break;
        }
    }
}
