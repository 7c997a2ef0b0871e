/*
 * Talks to the message server through Retrofit. Each public call first refreshes a timestamp,
 * nonce and timeout, then builds a new OkHttp client whose signing interceptor receives those
 * values, and replaces the retrofit field with a fresh instance. register stores the returned ip,
 * port, token and cid in MessageManager and may start MsgService to open the socket.
 * getHistoryMessage saves one page of messages in the local database and reports it through a
 * DataCallback. Most failures are also broadcast as a push-info-fail intent that carries a text
 * cause.
 */
package net.lanvevan.message.network;

import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.db.bean.DataBean;
import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.db.util.DBManager;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.service.MsgService;
import net.lanvevan.message.util.log.Log;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ClientConfigurator;
import unnamed.MessageApi;
import unnamed.ResponseConverterFactory;
import unnamed.RetryInterceptor;
import unnamed.SignUtil;
import unnamed.SignatureInterceptor;

/**
 * Description: 网络助手
 */

public class NetworkHelper {

    /**
     * Rebuilt on every public call, so it only reflects the client of the last request.
     */
    protected Retrofit retrofit;
    /**
     * Set by initRequestParams and handed to SignatureInterceptor when that interceptor is
     * constructed, so it must be refreshed before the client is built.
     */
    protected String requestTimestamp;
    protected String requestNonce;
    protected int timeoutSeconds;

    protected static String defaultKey = "aa";
    protected static String defaultSecret = "aa";

    public NetworkHelper() {
    }

    public void register(String baseUrl, String cid, int type, String userId, String pushId, String pushSystemName) {

        initRequestParams();

        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        ClientConfigurator.configure(clientBuilder);
        clientBuilder.connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new SignatureInterceptor(true, true, this.requestTimestamp, this.requestNonce));
        clientBuilder.addInterceptor(new RetryInterceptor(2));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientBuilder.build());
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended; for
        // example, host/api becomes host/api/.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(ResponseConverterFactory.create());
        this.retrofit = retrofitBuilder.build();

        MessageApi service = this.retrofit.create(MessageApi.class);

        Call<String> call = service.registerDevice(cid, type, userId, pushId, pushSystemName);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any status other than 200, including other 2xx codes, is only logged and
                // broadcast through logResponseError.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    logResponseError(response);
                } else {
                    String s = response.body();
                    if (s != null) {
                        Log.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Malformed JSON, or a missing code field, throws JSONException, which
                            // lands in the catch below and is broadcast with the exception text.
                            String code = jsonObject.getString("code");
                            if(TextUtils.isEmpty(code)){
                                code="";
                            }
                            // Codes other than 0, 001, 002 and 003 match no case and are ignored
                            // without any broadcast.
                            switch (code) {
                                case "0":
                                    JSONObject objDetail = jsonObject.getJSONObject("object");
                                    // These has checks only log. A missing field still makes the
                                    // getString or getInt call below throw JSONException, and the
                                    // broadcast then carries the exception text.
                                    if (objDetail.has("ip")) {
                                    } else {
                                        Log.e("接口获取到的数据没有ip");
                                    }
                                    if (objDetail.has("port")) {
                                    } else {
                                        Log.e("接口获取到的数据没有port");
                                    }
                                    if (objDetail.has("accessToken")) {
                                    } else {
                                        Log.e("接口获取到的数据没有accessToken");
                                    }
                                    if (objDetail.has("cid")) {
                                    } else {
                                        Log.e("接口获取到的数据没有cid");
                                    }
                                    // The fields are stored in this order, so if port is missing,
                                    // the ip that was set just before it stays in MessageManager.
                                    MessageManager.getInstance().setIp(objDetail.getString("ip"));
                                    MessageManager.getInstance().setPort(objDetail.getInt("port"));
                                    MessageManager.getInstance().setAccessToken(objDetail.getString("accessToken"));
                                    MessageManager.getInstance().setCid(objDetail.getString("cid"));

                                    // The service is started only after all four fields have been
                                    // stored.
                                    if (MessageManager.DEBUG) {
                                        MessageManager.getContext().sendBroadcast(new Intent("test_get_socket_info_success"));
                                    }
                                    // 拿到连接信息且允许自动连接时，启动服务建立 socket 连接
                                    if (!TextUtils.isEmpty(MessageManager.getInstance().getIp()) && MessageManager.getInstance().isAutoConnect()) {
                                        MessageManager.getContext().startService(
                                                new Intent(MessageManager.getContext(), MsgService.class).setAction("net.lanvevan.message.service.action.socket.connect"));
                                    }
                                    break;

                                case "001":
                                case "002":
                                case "003":
                                    // For these codes, the server's message text is broadcast as
                                    // the failure detail, and no state is changed.
                                    broadcastPushInfoFail(jsonObject.getString("message"));
                                    break;
                            }

                        } catch (JSONException e) {
                            broadcastPushInfoFail(e.toString());
                            e.printStackTrace();
                        } catch (MessageManagerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        broadcastPushInfoFail("服务器返回200，但数据为空");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A throwable with a null or empty message is neither logged nor broadcast, so
                // nothing reports the failure.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    Log.e(t.getMessage());
                    broadcastPushInfoFail(t.getMessage());
                }
            }
        });
    }

    /**
     * Unlike register, this method passes baseUrl unchanged, so it must already end in a slash or
     * Retrofit.Builder.baseUrl throws.
     */
    public void getHistoryMessage(String baseUrl, int pageNum, int pageSize, final DataCallback<List<Message>> callback) throws MessageManagerException {

        MessageManager mm = MessageManager.getInstance();

        initRequestParams();
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        ClientConfigurator.configure(clientBuilder);
        clientBuilder.connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new SignatureInterceptor(true, true, this.requestTimestamp, this.requestNonce));
        clientBuilder.addInterceptor(new RetryInterceptor(2));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(ResponseConverterFactory.create());
        this.retrofit = retrofitBuilder.build();

        MessageApi service = this.retrofit.create(MessageApi.class);
        // The API takes pageSize before pageNum, the reverse of this method's parameter order;
        // cid, userId and app id come from MessageManager.
        Call<DataBean<List<Message>>> call = service.getHistoryMessages(mm.getCid(), mm.getUserId(), mm.getPushAppID(), pageSize, pageNum);
        call.enqueue(new Callback<DataBean<List<Message>>>() {
            @Override
            public void onResponse(Call<DataBean<List<Message>>> call, Response<DataBean<List<Message>>> response) {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    // Non-200 codes reach the callback as a string; for example, 404 gives errNo
                    // "404" with a null message. They are then logged and broadcast.
                    callback.onerror(response.code() + "", null);
                    logResponseError(response);
                } else {
                    DataBean<List<Message>> dataBean = response.body();
                    List<Message> list = dataBean.getData();
                    if (list != null) {
                        // insertOrReplaceInTx writes the whole page in one transaction and
                        // replaces rows whose keys already exist, so fetching a page twice adds no
                        // duplicates. It runs before onSuccess, so the callback can read the
                        // stored rows.
                        DBManager.getInstance().getDaoSession().getMessageDao().insertOrReplaceInTx(list);
                    }
                    if (list != null) {
                        callback.onSuccess(list);
                    } else {
                        // A null list is reported with errNo "200" and also broadcast; an empty
                        // list still counts as success.
                        callback.onerror("200", "" +
                                "服务器返回200，但数据为空");
                        broadcastPushInfoFail("服务器返回200，但数据为空");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataBean<List<Message>>> call, Throwable t) {
                // As in register, a failure without message text reaches neither the callback nor
                // the broadcast.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    callback.onerror(null, t.getMessage());
                    Log.e(t.getMessage());
                    broadcastPushInfoFail(t.getMessage());
                }
            }
        });
    }

    /**
     * 初始化本次请求参数信息
     */
    private void initRequestParams() {
        // Milliseconds since the epoch as a decimal string; together with the eight-character
        // nonce, this gives each call its own pair of values.
        requestTimestamp = String.valueOf(System.currentTimeMillis());
        requestNonce = SignUtil.randomString(8);
        timeoutSeconds = 60;
    }

    /**
     * 获取推送基本信息失败后，广播
     *
     * @param additionalInfo 额外信息
     */
    private void broadcastPushInfoFail(String additionalInfo) {
        // Sent as an implicit broadcast through MessageManager's context, with the detail text in
        // the additional_info extra.
        MessageManager.getContext().sendBroadcast(new Intent("net.lanvevan.message.receiver.action.network.get_message_push_info_fail").putExtra("net.lanvevan.message.key.message.additional_info", additionalInfo));
    }

    /**
     * 给出错误信息
     *
     * @param response
     */
    private void logResponseError(Response response) {
        // Each non-null part of the response is logged and broadcast separately, so one error can
        // yield up to three failure broadcasts.
        Log.d("发生错误===================");
        if (response.body() != null) {
            Log.d("body==============");
            // The code is joined to the text with no separator; for example, 500 and "x" give
            // "500x".
            Log.d(response.code() + response.body().toString());
            broadcastPushInfoFail(response.code() + response.body().toString());

        }

        if (response.errorBody() != null) {
            Log.d("errorBody==============");
            // An IOException while reading the error body is printed and ends this block, and the
            // raw part below is still handled.
            try {
                Log.d(response.code() + response.errorBody().string());
                broadcastPushInfoFail(response.code() + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (response.raw() != null) {
            Log.d("raw==============");
            Log.d(response.code() + response.raw().toString());
            broadcastPushInfoFail(response.code() + response.raw().toString());
        }
        Log.d("错误信息完毕===================");
    }

}
