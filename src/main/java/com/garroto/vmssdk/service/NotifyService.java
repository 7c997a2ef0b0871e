/*
 * A main-thread Handler reposts one Runnable. Each run drains every pending notification for the
 * current session handle, then schedules the next run. While the handle is 0, the run only
 * reschedules. onStartCommand restarts the cycle and onDestroy ends it.
 */
package com.garroto.vmssdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.ICNotify;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.player.util.NotifyConstant;
import com.garroto.vmssdk.util.SDKError;

/**
 * 通知服务: while a session is logged in, polls the server's notifications every
 * {@link NotifyConstant#NOTIFY_SLEEP} ms and broadcasts each one as {@link NotifyConstant#NOTIFY_RECEIVER}
 * with the ICNotify in {@link NotifyConstant#NOTIFY_BODY}. Started by SessionController.registerNotify.
 */
public class NotifyService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Read on each run, so a later login is picked up without restarting the service.
            long hSession = SessionController.getGlSessionHandle();
            if (hSession != 0) {
                ICNotify notify = new ICNotify();
                while (IC2Base.receiveNotfiy(hSession, notify) == SDKError.OK.code()) {
                    Intent intent = new Intent(NotifyConstant.NOTIFY_RECEIVER);
                    // Setting the package limits delivery to receivers inside this app.
                    intent.setPackage(getPackageName());
                    intent.putExtra(NotifyConstant.NOTIFY_BODY, notify);
                    sendBroadcast(intent);
                    // A fresh object for the next receive, so it never writes into the one just
                    // broadcast.
                    notify = new ICNotify();
                }
            }
            handler.postDelayed(this, NotifyConstant.NOTIFY_SLEEP);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated start commands from running two poll loops at once.
        handler.removeCallbacks(poll);
        handler.post(poll);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
