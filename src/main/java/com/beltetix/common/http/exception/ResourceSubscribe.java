/*
 * Consumes a stream of Response<T> values and shows a loading indicator on the optional view while
 * subscribed. Each result goes to onSuccess, or to disposeEorCode with its code and message. A
 * "200" in ret, or in code when ret is null, counts as success. Stream errors are mapped to a
 * numeric type code and also reach disposeEorCode.
 */
package com.beltetix.common.http.exception;

import com.google.gson.JsonParseException;
import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.L;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class ResourceSubscribe<T> extends ResourceSubscriber<Response<T>> {
    /**
     * Compared as a string against ret or code.
     */
    private final String SUCCEED = "200";
    /**
     * Defaults to true, so a view passed alone still gets the loading dialog.
     */
    private boolean isOpenLoadDialog = true;
    private IBase.IView view;

    public ResourceSubscribe() {
    }

    public ResourceSubscribe(IBase.IView view) {
        this.view = view;
    }

    public ResourceSubscribe(IBase.IView view, boolean isOpenLoadDialog) {
        this.view = view;
        this.isOpenLoadDialog = isOpenLoadDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (view != null && isOpenLoadDialog)
            view.showLoading(true);
    }

    @Override
    public void onNext(Response<T> response) {
        // ret takes priority over code. When both are null, the item produces no callback.
        if (response.getRet() != null) {
            if (response.getRet().equals(SUCCEED))
                onSuccess(response.getData());
            else onFailure(response.getRet(), response.getMsg());
        } else if (response.getCode() != null) {
            if (response.getCode().equals(SUCCEED))
                onSuccess(response.getData());
            else onFailure(response.getCode(), response.getMessage());
        }

    }

    @Override
    public void onComplete() {
        // Unlike onError, which hides the indicator whenever a view exists, hiding here also
        // requires isOpenLoadDialog.
        if (view != null && isOpenLoadDialog)
            view.showLoading(false);
    }

    @Override
    public final void onError(Throwable e) {
        if (this.view != null) view.showLoading(false);

        ALog.i("ResourceSubscribe", "出现异常");
        String message = "未知的错误！";
        // Checked before the mapping below, so unchecked exceptions such as JsonParseException
        // also report this message instead of the default.
        if (e instanceof RuntimeException) {
            message = "运行超时";
        }
        // Type codes are 1 for unknown host, 0 for JSON parse errors, 6 for socket timeout, 7 for
        // connect failure and -99 for anything else. A null throwable skips mapping and is
        // reported as -1111.
        if (e != null) {
            if (e instanceof NetErrorException) {
                e = new NetErrorException(e.getMessage(), -99);
            } else if (e instanceof UnknownHostException) {
                e = new NetErrorException(e, 1);
            } else if (e instanceof JSONException || e instanceof JsonParseException) {
                L.e("NetErrorException", "解析异常");
                e = new NetErrorException(e, 0);
            } else if (e instanceof SocketTimeoutException) {
                e = new NetErrorException(e, 6);
            } else if (e instanceof ConnectException) {
                e = new NetErrorException(e, 7);
            } else {
                e = new NetErrorException(e, -99);
            }
        }
        ALog.i("ResourceSubscribeS", message);
        onFailure(e instanceof NetErrorException ? String.valueOf(((NetErrorException) e).getType()) : "-1111", message);
    }

    private void onFailure(String code, String message) {
        // The argument order flips here, because disposeEorCode takes the message first.
        disposeEorCode(message, code);
    }

    public abstract void disposeEorCode(String msg, String code);

    public abstract void onSuccess(T data);

}
