package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.ICNotify;

/**
 * ICNotify监听器
 */
public interface OnNotifyLisenter {
    /**
     * 消息回调
     * @param id    会话id
     * @param notify   notify.type 1:设备在线状态 2: 告警 3：文件升级 4：设备属性变换 5：设备组织变换 6:录像状态 7:全局消息
     */
    void onNotify(int id, ICNotify notify);


}
