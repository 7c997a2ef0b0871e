/*
 * OkHttp interceptor that adds a Content-Type header, optionally an X-Requested-With header, and a
 * JSON header carrying the app key, nonce, timestamp and a signature. The signature is
 * SignUtil.sign over the request's query and form parameters with the app secret from
 * MessageManager. The nonce and timestamp are fixed at construction and are not part of the signed
 * string.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.util.log.Log;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureInterceptor implements Interceptor {
    private boolean enabled = true;
    private boolean useJsonHeader = false;
    private String timestamp;
    private String nonce;

    public SignatureInterceptor(boolean enabled, boolean useJsonHeader, String timestamp, String nonce) {
        this.enabled = enabled;
        this.useJsonHeader = useJsonHeader;
        this.timestamp = timestamp;
        this.nonce = nonce;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // addHeaders changes only the builder; collectParams below reads the untouched original
        // request.
        addHeaders(original, requestBuilder);

        // A null timestampKey means the signed text is just the sorted parameters, e.g.
        // "a=1#b=2#".
        String sign = SignUtil.sign(MessageManager.getInstance().getPushAppSecret(), null, collectParams(original), null);

        Log.d("sign == " + sign);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey", MessageManager.getInstance().getPushAppKey());
            jsonObject.put("clientType", "0");
            jsonObject.put("nonceStr", nonce);
            jsonObject.put("timeStamp", timestamp);
            jsonObject.put("clientType", "0");
            jsonObject.put("sign", sign);


            // If building the JSON fails, the exception is printed and the request proceeds
            // without this header.
            requestBuilder.addHeader("jpush", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return chain.proceed(requestBuilder.build());
    }

    private void addHeaders(Request original, Request.Builder requestBuilder) {
        // POST and PUT get application/json; every other method, including GET and DELETE, gets
        // text/json.
        switch (original.method()) {
            case "POST":
            case "PUT":
                requestBuilder.addHeader("Content-Type", "application/json");
                break;
            default:
                requestBuilder.addHeader("Content-Type", "text/json");
                break;
        }

        if (enabled) {
            requestBuilder.header("X-Requested-With", "XMLHttpRequest");
        }
    }

    /**
     * 收集请求参数.
     */
    private Map<String, Object> collectParams(Request original) {
        Map<String, Object> params = new HashMap<>();

        // 处理GET或通过url提交的参数
        for (String name : original.url().queryParameterNames()) {
            params.put(name, original.url().queryParameter(name));
        }

        // 处理POST提交的参数
        if (original.body() instanceof FormBody) {
            FormBody formBody = (FormBody) original.body();
            if (formBody != null && formBody.size() > 0) {
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.name(i), formBody.value(i));
                }
            }
        }

        return params;
    }
}
