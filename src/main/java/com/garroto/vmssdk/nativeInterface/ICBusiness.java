/*
 * Static native bindings that add, delete, update and query preset points on a device channel,
 * plus a query of preset cruise entries. Each call takes the session handle and returns an int
 * status. Add, delete and update pass a single PrePoint. queryPrePoint fills a caller-sized
 * PrePoint array and reports a count through num, and queryPreCyclePoint returns its results
 * through a caller-supplied List.
 */
package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.PreCyclePointInfo;
import com.garroto.vmssdk.Model.PrePoint;

import java.util.List;

/**
 * JNI binds these methods by fully qualified name, so moving or renaming them needs matching
 * native symbols.
 */
public class ICBusiness {

    //添加预置位
    public native static int addPrePoint(long hSession,
                                         String deviceId,
                                         String channelId,
                                         int num,
                                         String name,
                                         PrePoint prePoint);

    //删除预置位
    public native static int deletePrePoint(long hSession,
                                            String deviceId,
                                            String channelId,
                                            int type,
                                            String name,
                                            PrePoint prePoint);

    //修改预置位
    public native static int updatePrePoint(long hSession,
            String deviceId,
            String channelId,
            int type,
            String name,
            PrePoint prePoint);

    //查询预置位
    public native static int queryPrePoint(long hSession,
            String deviceId,
            String bussinessId,
            int type,
            String name,
            PrePoint[] prePoint,
            int[] num);

    //查询预置位巡航
    public native static int queryPreCyclePoint(long hSession,
            String deviceId,
            String builderId,
            int type,
            List<PreCyclePointInfo> csList);
}
