/*
 * Builds JSON request bodies with the UTF-8 JSON media type: a map is serialized with GsonUtils,
 * while a null map or the no-argument overload sends an empty object {}.
 */
package com.calvora.base.util;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    // Map里边放置 Request请求的Body参数，转换为RequestBody
    public static RequestBody getRequestBody(Map<String, Object> map) {
        if(map == null){
            return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}");
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
    }
    // 返回内容为空 JSON 对象的RequestBody
    public static RequestBody getRequestBody() {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}");
    }
}
