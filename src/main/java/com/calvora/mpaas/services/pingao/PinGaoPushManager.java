package com.calvora.mpaas.services.pingao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseApplication;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.service.MsgService;

/**
 * Starts the PingGao push channel (the net.lanvevan.message SDK). The push server's address and
 * the app's push id, key and secret are the SDK's own saved settings (MessageManager setters).
 */
public class PinGaoPushManager {

    /**
     * Created eagerly. The one instance keeps userNum for every later authentication.
     */
    private static final PinGaoPushManager instance = new PinGaoPushManager();

    /**
     * The account to bind; it is sent each time the socket is authenticated, since a bind sent
     * before that is lost.
     */
    private String userNum;

    private Context registeredContext;

    /**
     * Fires on every authentication, so a reconnect sends the bind again with the current userNum.
     */
    private final BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -56 (0xC8) is the server's "device auth ok".
            if (intent.getByteExtra("net.lanvevan.message.key.message.cmc", (byte) 0) == -56 && userNum != null) {
                // The bind is a command to the SDK's MsgService, which talks to the socket.
                context.startService(new Intent(context, MsgService.class)
                        .setAction("net.lanvevan.message.service.action.apns_bind_account_2_device")
                        .putExtra(MsgService.KEY_USER_ID, userNum));
            }
        }
    };

    public static PinGaoPushManager getInstance() {
        return instance;
    }

    /**
     * Initialises the SDK and asks the push server for its gateway; the SDK connects and
     * authenticates the socket once the answer arrives.
     */
    public synchronized void getWay() {
        Context context = BaseApplication.getInstance();
        MessageManager.init(context, null).setAutoConnect(true);
        // Registered once for the application context, so repeated getWay calls do not add
        // receivers that would send the bind twice.
        if (registeredContext != context) {
            registeredContext = context;
            ContextCompat.registerReceiver(context, authReceiver,
                    new IntentFilter("net.lanvevan.message.receiver.action.message.system_order"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Asked only after the receiver is in place, so the auth broadcast cannot come before it.
        MessageManager.getMessagePushInfo();
    }

    /**
     * Binds the signed-in user's number to this device once the socket is authenticated.
     */
    public void bindUser(String userNum) {
        // Only stores the number; nothing is sent until the next auth broadcast. null stops
        // further binds.
        this.userNum = userNum;
    }
}
