/*
 * Delivers an alarm query's result code together with its list of AlarmMsg entries.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.AlarmMsg;

import java.util.List;

/**
 * 查询告警
 */
public interface OnQueryAlarmListener {
    void onAlarmFinish(int code, List<AlarmMsg> infos);
}
