// Stand-in for Getui's PushManager (com.igexin.sdk), the push vendor's client: initialize() starts the app's PushService;
// a client id or message given to it (receiveClientId / receiveMessage) goes to the app's GTIntentService once initialized.
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        Intent service = serviceIntent(PushService.class);
        if (service != null) {
            this.context.startService(service);
        }
        if (clientId != null) {
            receiveClientId(clientId);
        }
    }

    /** The vendor assigned this client id to the device. */
    public void receiveClientId(String clientId) {
        this.clientId = clientId;
        if (context != null) {
            deliver(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    /** The vendor passed on a message with this payload. */
    public void receiveMessage(byte[] payload) {
        if (context != null) {
            deliver(new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        }
    }

    private void deliver(Intent event) {
        Intent intent = serviceIntent(GTIntentService.class);
        if (intent != null) {
            context.startService(intent.putExtras(event));
        }
    }

    /** An intent for the app's service (declared in its manifest) that extends the given vendor class. */
    private Intent serviceIntent(Class<?> base) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo info : services) {
                    if (base.isAssignableFrom(Class.forName(info.name, false, context.getClassLoader()))) {
                        return new Intent().setComponent(new ComponentName(context, info.name));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
