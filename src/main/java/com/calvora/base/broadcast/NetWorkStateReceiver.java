/*
 * Reacts to a connectivity broadcast by deciding whether any network is connected, recording under
 * NETWORK_NET whether Wi-Fi or mobile data applies, logging a summary and posting a NetState on
 * the default EventBus. Below API 21 it checks the Wi-Fi and mobile types directly. From API 21 it
 * walks every network the ConnectivityManager lists and searches a joined text summary.
 * Subscribers get only the connected flag; the network kind goes only to shared preferences.
 */
package com.calvora.base.broadcast;

import static com.calvora.base.config.Preferences.NETWORK_FLOW;
import static com.calvora.base.config.Preferences.NETWORK_NET;
import static com.calvora.base.config.Preferences.NETWORK_WIFI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.jess.arms.utils.LogUtils;
import com.calvora.base.entity.NetState;
import com.calvora.base.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义广播接收器 ： 监听网络变化
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //①获得系统的网络连接服务, ConnectivityManager
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Every branch below sets both the connected flag and the log text before the event is
        // posted.
        NetState state = new NetState();
        String text = "";
        //②判断当前网络的状态
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo networkInfo_wifi = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo_mobile = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // On pre-21 devices getNetworkInfo can return null for a type the device lacks, which
            // is treated as disconnected.
            boolean wifiConnected = networkInfo_wifi != null && networkInfo_wifi.isConnected();
            boolean mobileConnected = networkInfo_mobile != null && networkInfo_mobile.isConnected();
            // When both are up, Wi-Fi is recorded as the active kind, the same as in the
            // Wi-Fi-only case.
            if (wifiConnected && mobileConnected) {
                //wifi已连接,移动数据已连接
                state.setConnect(true);
                text = "WIFI已连接,移动数据已连接";
                SharePreferenceUtils.save(context, NETWORK_NET, NETWORK_WIFI);
            } else if (wifiConnected && !mobileConnected) {
                SharePreferenceUtils.save(context, NETWORK_NET, NETWORK_WIFI);
                state.setConnect(true);
                //wifi已连接,移动数据已断开
                text = "WIFI已连接,移动数据已断开";
            } else if (!wifiConnected && mobileConnected) {
                //wifi已断开,移动数据已连接
                text = "WIFI已断开,移动数据已连接";
                state.setConnect(true);
                SharePreferenceUtils.save(context, NETWORK_NET, NETWORK_FLOW);
            } else {
                //wifi已断开,移动数据已断开
                text = "WIFI已断开,移动数据已断开";
                // Nothing is written to preferences here, so NETWORK_NET keeps whatever value the
                // last connected state stored.
                state.setConnect(false);
            }
            LogUtils.debugInfo("网络环境切换为-"+text);
        } else {
            //API不低于21时使用下面的方式进行网络监听
            Network[] allNetworks = systemService.getAllNetworks();
            //通过循环将网络信息逐个取出来
            StringBuilder stateBuilder = new StringBuilder();
            for (int i = 0; i < allNetworks.length; i++) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = systemService.getNetworkInfo(allNetworks[i]);
                if (networkInfo == null) {
                    continue;
                }
                // Entries are appended with no separator, so a device with Wi-Fi up and mobile
                // down yields "WIFI connect is trueMOBILE connect is false". The checks below rely
                // on these substrings.
                stateBuilder.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
            }
            text = stateBuilder.toString();
            // Empty only when no networks exist; otherwise connected only if a listed network is
            // connected.
            if (text.equals("")) {
                state.setConnect(false);
                text = "网络已断开";
            } else {
                state.setConnect(text.contains(" connect is true"));
            }
            // Anything other than a connected Wi-Fi entry records the mobile-data value, including
            // the case with no connection at all.
            if (stateBuilder.toString().contains("WIFI connect is true")) {
                SharePreferenceUtils.save(context, NETWORK_NET, NETWORK_WIFI);
            } else {
                SharePreferenceUtils.save(context, NETWORK_NET, NETWORK_FLOW);
            }
            LogUtils.debugInfo("网络环境切换为-"+text);
        }
        // Posted on every call, whatever the previous state was. Subscribers receive the NetState
        // object, not the log text.
        EventBus.getDefault().post(state);
    }
}
