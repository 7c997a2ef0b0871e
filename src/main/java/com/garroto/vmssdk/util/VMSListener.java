package com.garroto.vmssdk.util;

public interface VMSListener {

    /**
     * Reports a connection or session event together with the error that caused it.
     */
    void onEvent(EventType type, SDKError error);



    /**
     * 通知/告警
     *
     * @param param 参数, deviceID, channelID, alarmID三个section的连接,
     *              例: 设备deviceID,通道channelID上发送alarmID的通知,则param值
     *              为: deviceID;channelID;alarmID
     * @param producerID 厂商ID
     * @param notifyID 通知码
     * @param code 厂商自定义码
     */
    void onNotify(String param, String producerID,int notifyID,int code);
}
