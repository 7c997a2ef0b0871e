/*
 * Maps SDK result codes to broadcasts. A socket-connect error and a TCP receive error each send
 * their own action string through the application context held by VMSInitializer.
 */
package com.garroto.vmssdk.util;

import android.content.Intent;

public class NotifyUtils {

    public static boolean isSocketIntercept(int resCode){
       return  (resCode==SDKError.IC_ERROR_SOCKETCONNECT.code());
    }

    public static boolean isReceiveStreamIntercept(int resCode){
        return (resCode==SDKError.IC_ERROR_TCPRECV.code());
    }

    /**
     * 向外界发送SDK内部socket异常通知广播
     */
    public static void sendSocketIntercept(int resCode) {
        // Nothing is sent when that context is null or when the code matches neither error.
        if (VMSInitializer.appContext!= null && isSocketIntercept(resCode)) {
            Intent intent = new Intent();
            intent.setAction("com.garroto.vmssdk.socketintercept");
            VMSInitializer.appContext.sendBroadcast(intent);
        }else if(VMSInitializer.appContext!=null && isReceiveStreamIntercept(resCode)){
            Intent intent = new Intent();
            intent.setAction("com.garroto.vmssdk.streamreceiveintercept");
            VMSInitializer.appContext.sendBroadcast(intent);
        }
    }
}
