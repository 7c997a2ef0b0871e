/*
 * Receives callbacks from the push SDK, and most of them are only logged. When a client id
 * arrives, it is saved to preferences and sent to the server together with the current user id.
 * Each non-empty transmitted payload goes to sendNotifyMsg. That method picks a notification
 * channel from the bell and vibration switches, parses the payload as JSON into MsgResponse, and
 * builds a server URL and title from it. It then posts a notification whose tap opens
 * H5PageActivity or LoginActivity. mChannelId and msgResponse are overwritten on every message.
 * notificationId is static, so all instances share one counter.
 */
package com.calvora.mpaas.services.personal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.calvora.base.api.ApiService;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.R;
import com.calvora.mpaas.entity.MsgResponse;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.video.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IntentService extends GTIntentService {

    // Notification channel ids, one per bell/vibration combination
    private static final String CHANNEL_ID_SOUND_VIBRATION = "0x01";
    private static final String CHANNEL_ID_SOUND = "0x02";
    private static final String CHANNEL_ID_VIBRATION = "0x03";
    private static final String CHANNEL_NONE = "0x04";
    private String mChannelId;
    /**
     * Used both as the notification id and as the PendingIntent request code; it is raised before
     * each use, so the first notification gets 1.
     */
    private static int notificationId = 0;

    private MsgResponse msgResponse;

    public IntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.debugInfo("-----onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtils.debugInfo("-----onReceiveMessageData");

        // The payload bytes are decoded with the platform default charset, and an empty result
        // posts no notification.
        String data = new String(msg.getPayload());
        if (!TextUtils.isEmpty(data)) {
            sendNotifyMsg(context, data);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.debugInfo("-----clientid == " + clientid);
        PreferencesUtils.saveString(context, "push_client_id", clientid);
        ApiService apiService = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class);
        RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        // Reads back the value just stored under the same key, so notifyBell holds the client id
        // despite its name.
        String notifyBell = PreferencesUtils.getString(context, "push_client_id", "");
        GetuiUserIdSaveRequest request = new GetuiUserIdSaveRequest();
        // The numeric user id becomes a string by concatenation, e.g. 42 becomes "42".
        request.setUserId(UserInfoManager.getInstance().getUserInfo().getUser_id() + "");
        request.setClientId(notifyBell);
        // Building the Observable sends nothing; the request only goes out when it is subscribed,
        // which happens only for a non-empty id.
        Observable<BaseResponse<GetuiUserIdSaveResponse>> observable = apiService.savaGeTuiUid(request);
        if (!TextUtils.isEmpty(notifyBell)) {
            // The call runs on the IO scheduler and the result arrives on the main thread; errors
            // go to the shared RxErrorHandler, and only a success is logged.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppErrorHandleSubscriber<BaseResponse<GetuiUserIdSaveResponse>>(rxErrorHandler) {
                        @Override
                        public void doNext(BaseResponse<GetuiUserIdSaveResponse> response) {
                            LogUtils.debugInfo("推送用户信息保存成功");
                        }
                    });
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.debugInfo("-----onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.debugInfo("-----onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.debugInfo("-----onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.debugInfo("-----onNotificationMessageClicked");
    }

    /**
     * 设置通知栏消息
     */
    private void sendNotifyMsg(Context context, String message) {
        //获取系统通知管理器
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager the message is dropped before anything is parsed.
        if (notificationManager == null) return;
        //获取系统铃声和震动开关状态
        boolean switchOfBell = SharePreferenceUtils.getBoolean(context, "notify_bell_enable", true);
        boolean switchOfShake = SharePreferenceUtils.getBoolean(context, "notify_shake_enable", true);
        //根据铃声和震动开关状态选择不同的渠道Id
        if (switchOfBell && switchOfShake) {
            mChannelId = CHANNEL_ID_SOUND_VIBRATION;
        } else if (switchOfBell && !switchOfShake) {
            mChannelId = CHANNEL_ID_SOUND;
        } else if (!switchOfBell && switchOfShake) {
            mChannelId = CHANNEL_ID_VIBRATION;
        } else {
            mChannelId = CHANNEL_NONE;
        }
        //API 26以上创建对应的通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android fixes a channel's sound and vibration once it is created, so an existing
            // channel is reused as is and only a missing one is configured below; each switch
            // combination therefore needs its own channel id.
            NotificationChannel mChannel = notificationManager.getNotificationChannel(mChannelId);
            if (mChannel == null) {
                mChannel = new NotificationChannel(mChannelId,
                        "标题", NotificationManager.IMPORTANCE_HIGH);
                //关闭指示灯
                mChannel.enableLights(false);
                //不显示角标
                mChannel.setShowBadge(false);
                switch (mChannelId) {
                    case CHANNEL_ID_SOUND_VIBRATION:
                        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        mChannel.enableVibration(true);
                        // Vibration starts at once, runs 300 ms, pauses 300 ms and runs 300 ms
                        // again.
                        mChannel.setVibrationPattern(new long[]{0, 300, 300, 300});
                        break;
                    case CHANNEL_ID_SOUND:
                        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        mChannel.enableVibration(false);
                        // A single zero entry means no vibration at all.
                        mChannel.setVibrationPattern(new long[]{0});
                        break;
                    case CHANNEL_ID_VIBRATION:
                        mChannel.setSound(null, null);
                        mChannel.enableVibration(true);
                        mChannel.setVibrationPattern(new long[]{0, 300, 300, 300});
                        break;
                    case CHANNEL_NONE:
                        mChannel.setSound(null, null);
                        mChannel.enableVibration(false);
                        mChannel.setVibrationPattern(new long[]{0});
                        break;
                }
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        LogUtils.debugInfo("推送过来的数据---" + message);
        String ticketUrl = "";
        String ticketTitle = "";
        if (message != null) {
            //将获得的数据转换成类对象
            msgResponse = GsonUtils.fromJson(message, MsgResponse.class);
            LogUtils.debugInfo("推送解析后的数据-----" + GsonUtils.toJson(msgResponse));
            // JSON that parses to null stops here, so no notification is posted for it.
            if (msgResponse == null) return;
            String url = msgResponse.getBody() == null ? null : msgResponse.getBody().getUrl();
            //先拼接出url.

            if (!TextUtils.isEmpty(url)) {
                // One leading slash is dropped before appending to the base URL, e.g. "/news/1"
                // becomes base plus "news/1".
                if (url.startsWith("/")) {
                    url = url.substring(1);
                }
                String baseServerUrl = UrlHelper.getServerBaseUrl(context);
                ticketUrl = baseServerUrl + url;
            }

            // This body title only goes into the intent extras; the notification's own title below
            // comes from the top-level title, falling back to the app name.
            String title = msgResponse.getBody() == null ? null : msgResponse.getBody().getTitle();
            if (!TextUtils.isEmpty(title)) {
                ticketTitle = title;
            }
        }


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, mChannelId);
        mBuilder.setContentTitle(TextUtils.isEmpty(msgResponse.getTitle()) ? context.getResources().getString(R.string.app_name_rel) : msgResponse.getTitle());//设置通知标题
        if (!TextUtils.isEmpty(msgResponse.getContent())) {
            mBuilder.setContentText(msgResponse.getContent());//设置通知的内容
        }

        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);//使用当前的用户默认设置添加闪灯效果
        mBuilder.setAutoCancel(true);//点击通知后通知自动删除
        mBuilder.setSmallIcon(R.drawable.push);//必须设置的属性
        //点击通知后打开一个activity
        Intent resultIntent;
        // The login state is checked when the notification is built, not when it is tapped.
        if (UserInfoManager.getInstance().isLogin()) {
            resultIntent = new Intent(context, H5PageActivity.class);
        } else {
            resultIntent = new Intent(context, LoginActivity.class);
        }
        resultIntent.putExtra("title", ticketTitle);
        resultIntent.putExtra("url", ticketUrl);
        resultIntent.putExtra("from", true);
        // Resetting before the increment keeps the counter from overflowing: after
        // Integer.MAX_VALUE the next id is 1.
        if (notificationId == Integer.MAX_VALUE) {
            notificationId = 0;
        }
        // The notification's id is its tap target's request code, so each keeps its own extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, ++notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        //发送通知
        android.app.Notification notification = mBuilder.build();

        //添加声音
        if (switchOfBell) {
            // These fields on the Notification set sound and vibration below API 26; from API 26
            // the channel chosen above decides them.
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        //添加震动
        if (switchOfShake) {
            notification.vibrate = new long[]{0, 300, 300, 300};
        }
        // Posting reuses the request code as the id, so a repeated id after wrapping replaces the
        // earlier notification.
        notificationManager.notify(notificationId, notification);
    }

}
