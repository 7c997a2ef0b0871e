/*
 * Declares the Retrofit endpoints for the base module, each returning an RxJava Observable of the
 * response. Paths come from ApiPath, placeholders are bound by @Path, GET parameters by @Query,
 * and request bodies by @Body. Most responses are wrapped in BaseResponse, but the user-info and
 * both token calls return their bean directly.
 */
package com.calvora.base.api;

import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.ChangePasswordRequest;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;
import com.calvora.base.entity.UnreadMessageBean;
import com.calvora.base.user.TokenBean;
import com.calvora.base.user.UserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The login body is a prebuilt RequestBody, so the caller chooses its content type and
     * encoding.
     */
    @POST(ApiPath.LOGIN)
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody requestBody);

    @GET(ApiPath.APP_CONFIG)
    Observable<BaseResponse<AppConfigureInfo>> getAppConfig(@Path("packageName") String packageName, @Path("updateTime") String updateTime);

    @GET(ApiPath.APP_UPDATE)
    Observable<BaseResponse<AppVersionInfo>> getAppUpdateInfo(@Path("platform") String platform, @Path("packageName") String packageName);

    /**
     * Uses PATCH and returns a raw BaseResponse, so callers get the wrapper but no typed data
     * payload.
     */
    @PATCH(ApiPath.UPDATE_PASSWORD)
    Observable<BaseResponse> changePassword(@Path("user_code") String userCode, @Body ChangePasswordRequest bean);

    @Multipart
    @POST(ApiPath.UPLOAD_FILE)
    Observable<BaseResponse<Object>> uploadFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @GET(ApiPath.USER_INFO_USER_CODE)
    Observable<UserInfo> getUserInfo(@Path("userCode") String userCode);

    @GET(ApiPath.GET_TOKEN)
    Observable<TokenBean> getToken(@Query("grant_type") String grantType, @Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("format") String format);

    /**
     * Same endpoint as getToken, plus one more query parameter, refresh_token, which carries the
     * token to exchange.
     */
    @GET(ApiPath.REFRESH_TOKEN)
    Observable<TokenBean> refreshToken(@Query("grant_type") String grantType, @Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("format") String format, @Query("refresh_token") String refreshToken);

    @POST(ApiPath.UNREAD_COUNT)
    Observable<BaseResponse<ArrayList<UnreadMessageBean>>> getUnreadMessageCount(@Body RequestBody requestBody);

    @POST(ApiPath.GT_SAVE)
    Observable<BaseResponse<GetuiUserIdSaveResponse>> savaGeTuiUid(@Body GetuiUserIdSaveRequest request);

    @POST(ApiPath.GT_DELETE)
    Observable<BaseResponse<GetuiUserIdSaveResponse>> deleteGeTuiUid(@Body GetuiUserIdSaveRequest request);
}
