/*
 * Handles the default-format new-message broadcast. It loads the message by id from the local
 * database and marks it shown, so repeated broadcasts do not notify twice. When the message's
 * notice content asks to float, it posts a system notification. showNotification picks sound and
 * vibration from the ring and vibrate flags, using a channel on Android 8.0 and later and builder
 * settings before that, and routes a click either to a configured activity or to a click
 * broadcast. onReceive stores the context that showNotification reads.
 */
package net.lanvevan.message.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.R;
import net.lanvevan.message.db.greendao.MessageDao;
import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.db.message.NoticeMessageContent;
import net.lanvevan.message.db.util.DBManager;
import net.lanvevan.message.util.log.LocalLogger;
import net.lanvevan.message.util.log.Log;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * Set on each onReceive before any notice is shown; the notification methods read it instead
     * of taking it as a parameter.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        //如果设置了广播id，就把这个打印出来，否则没有广播id,不知道是收到的是第几次广播
        if (intent.hasExtra("net.lanvevan.message.key.broadcast.id")) {
            // The id is logged before the action check, so it is recorded even for broadcasts that
            // are then ignored.
            Log.d("收到新消息广播=====================" + intent.getStringExtra("net.lanvevan.message.key.broadcast.id"));
            LocalLogger.getInstance().log("收到新消息广播\r广播id == " + intent.getStringExtra("net.lanvevan.message.key.broadcast.id") +
                    "\n请对比广播id，如果一次接收新消息流程内，收到多次广播，广播id不同，那么说明同一条消息发了多次广播，有BUG，如果广播id相同，那么说明接收器被注册了多次，同一次广播被多次接收，请检查是不是可能调用了多次MessageManager.init22()");
        }

        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        this.context = context;
        String action = intent.getAction();


        // dd stays -1, and nothing happens below, unless the hash case matches and equals confirms
        // the exact action string; a different action with the same hash is not taken.
        int dd = -1;
        switch (action.hashCode()) {
            case -1758144558: //默认通知样式
                if (action.equals("net.lanvevan.message.receiver.action.message.new_msg_defaultformat")) {
                    dd = 0;
                }
                break;

        }

        switch (dd) {
            case 0:
                //判断当前是否需要处理消息
                if (!MessageManager.getInstance().isNeedHandleMessage()) {
                    LocalLogger.getInstance().log("MessageManager.getInstance().isNeedHandleMessage() == false 所以不弹通知");
                    return;
                }
                // Only a non-empty message id proceeds; without one there is no row to load.
                String msgId = intent.getStringExtra("net.lanvevan.message.key.message.id");
                if (TextUtils.isEmpty(msgId)) {
                    LocalLogger.getInstance().log("msgId == null");
                    return;
                }
                LocalLogger.getInstance().log("马上要进行弹窗通知，msgId == " + msgId);
                showMessageNotice(msgId);
                break;
        }
    }

    /**
     * Static, so the counter is shared by every receiver instance in the process and gives each
     * PendingIntent its own request code.
     */
    public static int notifyRequestCode = 1;

    /**
     * 展示消息
     *
     * @param msgId
     */
    private void showMessageNotice(String msgId) {
        // Requires DBManager.init to have run, because getInstance is dereferenced directly.
        MessageDao messageDao = DBManager.getInstance().getDaoSession().getMessageDao();
        Message message = messageDao.load(msgId);
        if (message == null) {
            return;
        }
        //当前消息已展示过，不再次展示
        if (message.isShown()) {
            return;
        } else {
            // The shown flag is saved before the float check, so a message whose isFloat is not 1
            // is also marked shown and is never notified later.
            message.setShown(true);
            messageDao.update(message);
        }

        NoticeMessageContent noticeMessageContent = message.getNoticeMessageContentBean();
        if (noticeMessageContent != null) {
            int isFloat = noticeMessageContent.getIsFloat();
            // Only the value 1 enables the popup; likewise, the ring, vibrate and clearable flags
            // count as true only when they equal 1.
            if (isFloat == 1) {
                //需要弹窗
                showNotification(noticeMessageContent.getTitle(), noticeMessageContent.getText(), noticeMessageContent.getMsgId(), noticeMessageContent.getIsRing() == 1, noticeMessageContent.getIsVibrate() == 1, noticeMessageContent.getIsClearable() == 1, noticeMessageContent.getNotifyAction());
            }
        }
    }

    /**
     * 动态弹窗
     *
     * @param title       标题
     * @param text        通知消息
     * @param msgId       消息id
     * @param isRing      是否铃声
     * @param isVibrate   是否震动
     * @param isClearable 是否可清除
     */
    private void showNotification(String title, String text, String msgId, boolean isRing, boolean isVibrate, boolean isClearable, int notifyAction) {


        Uri musicUri = null;
        //准备的自定义铃声，位于res/raw目录
        musicUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bi);

        Notification.Builder builder;

        /*
         * 8.0 以上需要特殊处理
         */


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel settings are fixed on first creation, so each ring and vibrate choice has a
            // channel of its own.
            String id = "net.lanvevan.message.notification.msg" + (isRing ? ".ring" : ".silent") + (isVibrate ? ".vibrate" : ".still");
            // For example, isRing true and isVibrate false give an id ending in .ring.still; the
            // four branches below then set sound and vibration to match that id.
            NotificationChannel channel = new NotificationChannel(id, "fdagr", NotificationManager.IMPORTANCE_HIGH);
            if (isRing && isVibrate) {
                channel.enableVibration(true);//使用默认震动情况
                channel.setSound(musicUri, new AudioAttributes.Builder().build());
                channel.setVibrationPattern(new long[]{100, 100, 200});
            } else if (!isRing && !isVibrate) {
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);

            } else if (isRing) {
                channel.enableVibration(false);
                channel.setSound(musicUri, new AudioAttributes.Builder().build());
                channel.setVibrationPattern(null);
            } else if (isVibrate) {

                channel.enableVibration(true);//使用默认震动情况
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{100, 100, 200});
            }

            //添加到管理器
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel again for an existing id is allowed, so this runs on every
            // notification.
            notificationManager.createNotificationChannel(channel);

            builder = new Notification.Builder(context, id);
        } else {
            builder = new Notification.Builder(context);
            if (isRing && isVibrate) {
                builder.setSound(musicUri);
                builder.setVibrate(new long[]{100, 100, 200});
            } else if (!isRing && !isVibrate) {
                builder.setSound(null);
                builder.setVibrate(null);
            } else if (isRing) {
                builder.setSound(musicUri);
                builder.setVibrate(null);
            } else if (isVibrate) {

                builder.setSound(null);
                builder.setVibrate(new long[]{100, 100, 200});
            }
        }


        PendingIntent notificationClicked;

        // With a jump page configured, a click opens that activity with the message id in the same
        // extra that the broadcast path uses.
        if (MessageManager.getInstance().getMsgNotificationClickedJumpPageClass() != null) {
            notificationClicked = PendingIntent.getActivity(context
                    , notifyRequestCode
                    , new Intent(context, MessageManager.getInstance().getMsgNotificationClickedJumpPageClass())
                            .putExtra("net.lanvevan.message.key.message.id", msgId)
                    , PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            //点击时发送消息点击广播
            notificationClicked = PendingIntent.getBroadcast(context
                    , notifyRequestCode
                    , new Intent()
                            .setAction("net.lanvevan.message.receiver.action.message.click_msg")
                            .putExtra("net.lanvevan.message.key.message.id", msgId)
                    , PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The counter climbs to 10001 and then wraps to 0: at 10000 the test passes and gives
        // 10001, and at 10001 it fails and gives 0. Distinct codes keep FLAG_UPDATE_CURRENT from
        // rewriting the extras of an earlier PendingIntent that has an equal intent.
        notifyRequestCode = notifyRequestCode <= 10000 ? notifyRequestCode + 1 : 0;


        builder.setContentIntent(notificationClicked);
        builder.setContentTitle(title);
        builder.setContentText(text);

        // decodeResource returns null when the resource cannot be decoded as a bitmap, so the
        // large icon is set only when decoding succeeds.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_msg);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        builder.setSmallIcon(R.drawable.ic_msg);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        // Assigning flags replaces the whole field, so the auto-cancel flag set above is also
        // dropped, and the user cannot dismiss the notification.
        if (!isClearable) {
            //不可清除
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with an id is tagged by it and keeps its own notification; without an id,
        // every notice shares untagged id 1 and replaces the previous one.
        if (TextUtils.isEmpty(msgId)) {
            notificationManager.notify(1, notification);
        } else {
            notificationManager.notify(msgId, 1, notification);
        }
    }

}
