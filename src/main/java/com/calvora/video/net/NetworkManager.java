package com.calvora.video.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvora.video.events.NetworkBreakEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Connectivity of the device, and the last known connected state.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private boolean mConnected = true;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return -1 without a connected network, otherwise its ConnectivityManager type
     * (TYPE_WIFI, TYPE_MOBILE, ...)
     */
    public int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * A change from connected to not connected tells the video screens with a NetworkBreakEvent.
     */
    public void setConnected(boolean connected) {
        boolean lost = mConnected && !connected;
        mConnected = connected;
        if (lost) {
            EventBus.getDefault().post(new NetworkBreakEvent());
        }
    }
}
