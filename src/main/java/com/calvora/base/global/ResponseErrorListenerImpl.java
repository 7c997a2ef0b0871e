/*
 * Turns a failed request's throwable into a short user-facing toast. It logs the error, then picks
 * a message by the throwable's type: unknown host, socket timeout, HTTP error, or one of four
 * JSON/parse exception types. For HTTP errors it maps the status code through convertStatusCode,
 * and anything unmatched keeps the generic unknown-error message.
 */
package com.calvora.base.global;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.calvora.base.util.ToastUtil;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Every error is logged at warn level under the Catch-Error tag before any message is
        // chosen, so unmatched types are still recorded.
        Timber.tag("Catch-Error").w(t);

        String msg = "未知错误";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        // The toast is shown for every throwable, including ones that keep the default message.
        ToastUtil.showShortToast(msg);
    }

    /**
     * Only 500, 404, 403 and 307 get fixed messages; any other code, such as 401, falls through to
     * the HTTP reason phrase of the response, so the toast text then comes from the server.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {//500的错误，服务器那边的错误
            msg = "服务器发生错误";
        } else if (httpException.code() == HttpURLConnection.HTTP_NOT_FOUND) {//404
            msg = "请求地址不存在";
        } else if (httpException.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
