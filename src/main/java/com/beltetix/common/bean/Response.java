/*
 * Generic envelope whose data field carries a payload of type T alongside the ret, msg, code and
 * message strings.
 */
package com.beltetix.common.bean;

import android.util.Log;

public class Response<T>{

    private String ret;
    private String msg;
    private String code;
    private String message;
    private T data;


    public String getRet() {
        return ret;
    }

    /**
     * Stores its argument into ret and is the only method here that writes ret, while msg and code
     * have no writer in this class.
     */
    public void getRet(String msg) {
        this.ret = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public String getCode() {
        return code;
    }



    public String getMessage(){
        return message;
    }

    public T getData() {
        // Logs data at debug level on every call before returning it; a null payload prints as
        // null.
        Log.d("ret" , "tracer      "+"网络请求返回的  data===" +data);
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
