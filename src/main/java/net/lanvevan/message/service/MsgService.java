/*
 * Android service that turns start-command actions into socket connection, heartbeat and account
 * or tag binding work against the ConnectionManager singleton. onCreate registers a
 * ConnectionListener, so the connection's data and status flow back here: each incoming buffer
 * starts the shared receive thread if needed and is queued on it, and that thread's
 * ResponseListener passes each parsed ResponsePacket to PacketSender.handleReceived. Status code 1
 * sets the retry count and sends a device auth packet, and code 0 stops the heartbeat thread.
 * Connect and the bind and unbind actions run on fresh threads, so onStartCommand returns without
 * waiting on the network.
 */
package net.lanvevan.message.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.converter.BitConverter;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;

import unnamed.BindAccountPacket;
import unnamed.BindLabelPacket;
import unnamed.BindTagPacket;
import unnamed.ClientCallback;
import unnamed.ConnectionManager;
import unnamed.DeviceAuthPacket;
import unnamed.FrameListener;
import unnamed.HeartbeatThread;
import unnamed.JsonPacket;
import unnamed.PacketPool;
import unnamed.PacketSender;
import unnamed.ReceiveThread;
import unnamed.ResponsePacket;
import unnamed.UnbindAccountPacket;

public class MsgService extends Service {

    public static final String TAG = MsgService.class.getSimpleName();

    /**
     * Extra key for the string array read by the bind-to-tag and unbind-from-tag actions.
     */
    public static final String KEY_TAG_ARR = "key_tag_arr";

    public static final String KEY_TAG = "key_tag";
    /**
     * Boolean extra for the connect action; true makes the worker call reconnect instead of
     * connect, and a missing extra means false.
     */
    public static final String KEY_RECONNECT = "reconnect";
    /**
     * Extra key for the user id that the bind-account action stores through setUserIdNotBind.
     */
    public static final String KEY_USER_ID = "key_user_id";

    /**
     * Static, so one receive thread is shared by every instance of the service and outlives a
     * destroyed instance; startAnalysisThread creates it on first data and replaces it only once
     * it has died.
     */
    private static ReceiveThread packageAnalysisThread; // 消息解析线程
    /**
     * Per-instance heartbeat thread; startHeartBeat replaces it only when it is null or no longer
     * alive, and connection status 0 stops it.
     */
    private HeartbeatThread heartBeatThread;// 心跳线程
    /**
     * Timer behind the simulated-arrival broadcast every 10 seconds; it is cancelled and rebuilt
     * with each new heartbeat thread and cancelled by stopHeartBeat.
     */
    private Timer testSimulateMsgArrivalsTimer; // 测试模拟消息到来定时器

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before any start command arrives, so the first connect already reports data
        // and status to ConnectionListener; each new service instance sets its own listener on the
        // shared manager.
        ConnectionManager.getInstance().setCallback(new ConnectionListener());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one with no action does nothing beyond returning the default result.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }

        if (intent.getAction()
                .equals("net.lanvevan.message.service.action.socket.connect")) {
            // PacketPool.ensureInit is called only on the connect path, before the connection is
            // started.
            PacketPool.ensureInit();
            boolean enforceReconnect = intent.getBooleanExtra(
                    KEY_RECONNECT, false);

            // 开始socket连接
            connect(enforceReconnect);
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.socket.disconnect")) {
            // 停止心跳线程
            stopHeartBeat();

            // 关闭socket连接
            disconnect();
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.apns_heartbeat_service")) {
            // 开始心跳线程
            startHeartBeat();
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.apns_bind_account_2_device")) {

            // The id is stored as not yet bound; bindUserDevice reads it back through
            // getUserIdNotBind to build the bind packet.
            String userId = intent.getStringExtra(KEY_USER_ID);
            MessageManager.getInstance().setUserIdNotBind(userId);

            // 绑定用户和设备id
            bindUserDevice();
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.apns_bind_account_2_tag")) {

            // 绑定用户和标签/角色
            bindUser2Tag(intent.getStringArrayExtra(KEY_TAG_ARR));
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.apns_unbind_account_2_device")) {

            // 解绑用户
            unbindUserDevice();
        } else if (intent.getAction().equals(
                "net.lanvevan.message.service.action.apns_unbind_account_2_tag")) {

            // 解绑标签/角色
            unbindUser2Tag(intent.getStringArrayExtra(KEY_TAG_ARR));
        }

        // Every action, including an unknown one that is ignored, ends with the same default start
        // mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors the disconnect action: stop the background work first, then close the
        // connection.
        super.onDestroy();
        // 关闭心跳线程
        stopHeartBeat();

        // 关闭连接
        disconnect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    private void startAnalysisThread() {
        // A Java Thread cannot be restarted, so a new one is created only when none exists or the
        // old one has finished; repeated onData calls reuse a running thread.
        if ((MsgService.packageAnalysisThread == null)
                || !MsgService.packageAnalysisThread.isAlive()) {
            MsgService.packageAnalysisThread = new ReceiveThread();
            // The listener is set before start so every frame the new thread parses already has a
            // handler.
            MsgService.packageAnalysisThread
                    .setListener(new ResponseListener());
            MsgService.packageAnalysisThread.start();
        }
    }

    /**
     * 连接
     *
     * @param enforce true：强制重连；false：首次连接
     */
    private void connect(final boolean enforce) {
        // Each call starts its own thread, so the caller returns at once while connect or
        // reconnect blocks off the main thread.
        new Thread() {
            public void run() {
                super.run();
                if (enforce) {
                    ConnectionManager.getInstance().reconnect();
                } else {
                    ConnectionManager.getInstance().connect();
                }
            }

        }.start();
    }

    /**
     * 断开
     */
    private void disconnect() {
        ConnectionManager.getInstance().close();
    }

    private void startHeartBeat() {
        Log.d("开始心跳======");
        // A live heartbeat thread is left alone, and the simulation timer is reset only together
        // with a new thread.
        if ((heartBeatThread == null) || !heartBeatThread.isAlive()) {
            heartBeatThread = new HeartbeatThread();
            heartBeatThread.start();
            heartBeatThread.requestBeat();

            // 模拟消息来了
            if (testSimulateMsgArrivalsTimer != null) {
                testSimulateMsgArrivalsTimer.cancel();
            }
            testSimulateMsgArrivalsTimer = new Timer();
            TimerTask task = new TimerTask() {
                // count lives in the task, so it restarts at 0 for each new timer and rises by one
                // per broadcast: 0, 1, 2 and so on.
                int count = 0;

                @Override
                public void run() {

                    MessageManager
                            .getContext()
                            .sendBroadcast(
                                    new Intent(
                                            "action_simulated_message_arrival")
                                            .putExtra(
                                                    "net.lanvevan.message.key.simulated.message.arrival.count",
                                                    count++));
                }
            };
            // Delay 0 and period 10 * 1000 ms: the first broadcast goes out at once, then one
            // every 10 seconds until cancel.
            testSimulateMsgArrivalsTimer.schedule(task, 0, 10 * 1000);
        }
    }

    /**
     * Stops the shared receive thread if it is still running and cancels the simulation timer; the
     * heartbeat thread itself is stopped from onErrorCode when the status is 0.
     */
    private void stopHeartBeat() {
        if ((packageAnalysisThread != null) && packageAnalysisThread.isAlive()) {
            packageAnalysisThread.stopRunning();
        }

        // A cancelled Timer cannot be scheduled again, which is why startHeartBeat builds a new
        // one.
        if (testSimulateMsgArrivalsTimer != null) {
            testSimulateMsgArrivalsTimer.cancel();
        }
    }

    /**
     * 绑定用户和设备
     */
    private void bindUserDevice() {
        // On a worker thread: log the cid and user id, build a BindAccountPacket from the id
        // stored as not yet bound, and send it.
        new Thread() {
            public void run() {
                super.run();
                MessageManager instance = MessageManager.getInstance();
                // If reading the cid or user id throws MessageManagerException, the thread ends
                // before any packet is built.
                try {
                    Log.d("绑定UID=====\r\nCID==" + instance.getCid() + "  \r\n UserId=="
                            + instance.getUserId());
                } catch (MessageManagerException e) {

                    e.printStackTrace();
                    Log.e(e.getMessage());
                    return;
                }

                BindAccountPacket packet;
                // Any failure building the packet, JSON or otherwise, ends the thread with nothing
                // sent.
                try {
                    packet = new BindAccountPacket(instance.getUserIdNotBind());
                } catch (JSONException e) {
                    e.printStackTrace();

                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }

                // A send failure is only printed; nothing is retried here.
                try {
                    PacketSender.sendPackage(packet);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        }.start();
    }

    /**
     * 绑定用户和标签/角色
     */
    private void bindUser2Tag(final String[] tags) {
        // Tags are handled one at a time on a single worker thread; each tag is appended to the
        // user's tags in MessageManager, then sent as a BindTagPacket with the current user id.
        new Thread() {
            public void run() {
                super.run();
                // An empty array sends nothing.
                for (int i = 0; i < tags.length; i++) {
                    String tagItem = tags[i];
                    BindTagPacket packet;
                    MessageManager instance = MessageManager.getInstance();
                    // The tag is recorded before the packet is built, so it stays appended even
                    // when building or sending fails.
                    instance.appendUserTag(tagItem);
                    try {
                        packet = new BindTagPacket(tagItem, instance.getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // A build failure returns from run and skips every later tag; with tags A,
                        // B, C and a failure on B, only A is sent, though A and B were both
                        // appended.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();

                        return;
                    }

                    try {
                        // A send failure only moves on to the next tag.
                        PacketSender.sendPackage(packet);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }

        }.start();

    }

    /**
     * 解绑用户
     */
    private void unbindUserDevice() {
        // Builds an UnbindAccountPacket from the current user id on a worker thread and sends it.
        new Thread() {
            public void run() {
                super.run();
                UnbindAccountPacket packet;
                Log.d("解绑UID=====" + MessageManager.getInstance().getUserId());
                try {
                    packet = new UnbindAccountPacket(MessageManager.getInstance()
                            .getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();

                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }

                // The count set here is 3, against 1 for tag unbinds and 10000 for device auth; it
                // travels with the packet to PacketSender.
                packet.setMaxCount(3);

                try {
                    PacketSender.sendPackage(packet);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        }.start();

    }

    /**
     * 解绑标签/角色
     */
    private void unbindUser2Tag(final String[] tags) {
        // Same loop shape as bindUser2Tag, but each tag becomes a BindLabelPacket and nothing is
        // recorded in MessageManager; a build failure stops the remaining tags and a send failure
        // moves to the next.
        new Thread() {
            public void run() {
                super.run();
                for (int i = 0; i < tags.length; i++) {
                    BindLabelPacket packet;
                    try {
                        packet = new BindLabelPacket(tags[i],
                                MessageManager.getInstance().getUserId());
                    } catch (JSONException e) {
                        e.printStackTrace();

                        return;
                    } catch (Exception e) {
                        e.printStackTrace();

                        return;
                    }

                    packet.setMaxCount(1);

                    try {
                        PacketSender.sendPackage(packet);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }

        }.start();

    }

    /**
     * 注册
     */
    private void registerTCP() throws MessageManagerException, JSONException,
            DataPackageException {
        // Sends a DeviceAuthPacket only when both the cid and the access token are non-empty;
        // otherwise it only logs and sends nothing.
        MessageManager instance = MessageManager.getInstance();
        if (!TextUtils.isEmpty(instance.getCid())
                && !TextUtils.isEmpty(instance.getAccessToken())) {
            MessageManager instance1 = MessageManager.getInstance();
            // The token is masked as *** in the log; only the cid is printed.
            Log.d("发送客户端向服务器注册指令\r\n" +
                    "MessageGlobal.getCID()==" + instance1.getCid()
                    + "\r\n" + "MessageGlobal.getAccessToken()==***");

            final JsonPacket packet = new DeviceAuthPacket();
            packet.setMaxCount(10000);
            // Send errors are caught here, so of the declared exceptions only those from the
            // MessageManager getters or from building the packet reach onErrorCode.
            try {
                PacketSender.sendPackage(packet);
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            Log.d("重新去获取TCP接口");
        }
    }

    /**
     * Connection callbacks: raw frames go to the receive thread, and status codes drive
     * registration and heartbeat shutdown.
     */
    private class ConnectionListener implements ClientCallback {
        @Override
        public void onData(ByteBuf packageDataBuf) {
            // Started before enqueue so the static thread field is non-null when the buffer is
            // queued below.
            startAnalysisThread();
            // 放入队列等待解析
            byte[] arr = ByteBufUtil.getBytes(packageDataBuf);
            BitConverter.bytes2HexString(arr);
            Log.d(BitConverter.bytes2HexString(arr));

            // hh is the 12-hour clock, so the logged time carries no AM/PM marker.
            Log.d("来一个新包==" + new SimpleDateFormat("hh:mm:ss").format(new Date(
                    System.currentTimeMillis())));

            MsgService.packageAnalysisThread.enqueue(packageDataBuf);
        }

        @Override
        public void onErrorCode(int errorCode) {
            // app:socket连接状态
            if (MessageManager.DEBUG) {
                sendBroadcast(new Intent(
                        "net.lanvevan.message.service.action.socketstatus")
                        .putExtra(
                                "net.lanvevan.message.key.socket.status",
                                errorCode));
            }

            Log.d("Socket连接状态==" + errorCode);

            // Only codes 1 and 0 are acted on; any other code is just logged and, in debug,
            // broadcast.
            switch (errorCode) {
                case 1:
                    // Code 1 sets retries left to 50, then sends the device auth through
                    // registerTCP; its exceptions are printed and not rethrown.
                    ConnectionManager.getInstance().setRetriesLeft(50);
                    try {
                        registerTCP();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;

                case 0:
                    // Code 0 stops the heartbeat thread if one was ever created; the field is not
                    // cleared, and startHeartBeat makes a new thread once this one is no longer
                    // alive.
                    if (heartBeatThread != null) {
                        heartBeatThread.stopRunning();
                    }
                    break;

            }

        }
    }

    /**
     * Hands each ResponsePacket produced by the receive thread to PacketSender.handleReceived.
     */
    class ResponseListener implements FrameListener {

        @Override
        public void onFrame(ResponsePacket packet) {
            try {
                // Errors from handling a packet are caught here and never propagate out of onFrame
                // into the receive thread.
                PacketSender.handleReceived(packet);
            } catch (JSONException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(e.getMessage());

            }
        }
    }

}
