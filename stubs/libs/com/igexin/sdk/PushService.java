// Stand-in for Getui's PushService (com.igexin.sdk): the vendor's push connection service; here it holds no connection
// (the stand-in PushManager hands on what it is given).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
