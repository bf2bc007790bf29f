/*
 * Converts any Throwable from a request into an ApiException that carries a numeric code and a
 * user-facing message. The first matching instanceof branch decides both, and the result is never
 * null because every branch assigns it.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import retrofit2.HttpException;

public class ApiExceptionMapper {

    /**
     * Local codes run on from 1000: parse 1001, reserved 1002, connect 1003, timeout 1004. They
     * are positive, so none equals the -1004 login-expiry code that BaseObserver checks.
     */
    public static final int ERROR_UNKNOWN = 1000;//未知错误

    public static final int ERROR_PARSE = ERROR_UNKNOWN + 1; //解析错误

    public static final int ERROR_RESERVED = ERROR_PARSE + 1;

    public static final int ERROR_CONNECT = ERROR_RESERVED + 1;//连接错误

    public static final int ERROR_TIMEOUT = ERROR_CONNECT + 1; //连接超时

    public static ApiException toApiException(Throwable throwable) {
        ApiException ae = null;
        if (throwable instanceof HttpException) {
            // Keeps the HTTP status code, e.g. 404, but shows the same fixed message as the
            // network branches.
            ae = new ApiException(throwable, ((HttpException) throwable).code());
            //均视为网络错误
            ae.setMsg("当前无网络，请重试");
        } else if (throwable instanceof ServerException) {
            ServerException se = (ServerException) throwable;
            // Server failures keep their own code and message; this is the only branch whose text
            // is not the fixed message.
            ae = new ApiException(se, se.getCode());
            ae.setMsg(se.getMsg());
        } else if (throwable instanceof JSONException
                || throwable instanceof org.json.JSONException
                || throwable instanceof ParseException) {
            // The fastjson and org.json JSONException types and ParseException all map to 1001.
            ae = new ApiException(throwable, ERROR_PARSE);
            ae.setMsg("当前无网络，请重试");
        } else if (throwable instanceof ConnectException) {
            ae = new ApiException(throwable, ERROR_CONNECT);
            ae.setMsg("当前无网络，请重试");
        } else if (throwable instanceof SocketTimeoutException) {
            ae = new ApiException(throwable, ERROR_TIMEOUT);
            ae.setMsg("当前无网络，请重试");
        } else {
            // Any other type falls back to ERROR_UNKNOWN, 1000.
            ae = new ApiException(throwable, ERROR_UNKNOWN);
            ae.setMsg("当前无网络，请重试");
        }
        return ae;
    }
}
