package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.AlarmMsg;
import com.garroto.vmssdk.Model.QueryRecrodCondition;
import com.garroto.vmssdk.listener.DISCallBack;

/**
 * 视图管理
 */
public class ICData {
    /**
     * 打开(登录后只能打开一次)（需登录使用）
     *
     * @param hSession 登录句柄
     * @param callback 回调
     * @return 调用结果
     */
    public native static int openData(long hSession, DISCallBack callback);

    /**
     * 关闭（需登录使用）
     */
    public native static void closeData();

    /**
     * 批量查询告警（需登录使用）
     *
     * @param hSession 登录句柄
     * @return 调用结果
     */
    public native static int queryAlarmInfo(long hSession, AlarmMsg[] Info, QueryRecrodCondition condition, int[] total, int[] limit);
}
