/*
 * Declares the Retrofit calls for device registration and message history. The String result goes
 * through the scalar string converter, and the DataBean result goes through Gson.
 */
package unnamed;

import java.util.List;

import net.lanvevan.message.db.bean.DataBean;
import net.lanvevan.message.db.message.Message;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MessageApi {

    @POST
    @FormUrlEncoded
    Call<String> registerDevice(@Url() String url,
                                @Field("terminalType") int terminalType,
                                @Field("deviceName") String deviceName,
                                @Field("appId") String appId,
                                @Field("deviceUID") String deviceUid);

    /**
     * The relative path is resolved against the Retrofit base URL, and pageSize and pageNum are
     * passed as query values.
     */
    @GET("message/message/getHistoryMessage")
    Call<DataBean<List<Message>>> getHistoryMessages(@Query("cid") String cid,
                                          @Query("userId") String userId,
                                          @Query("appId") String appId,
                                          @Query("pageSize") int pageSize,
                                          @Query("pageNum") int pageNum);
}
