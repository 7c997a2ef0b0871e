/*
 * Collects string and integer constants: reverse-domain identifiers, a key name, an integer delay
 * value, event-name strings and, in a nested class, description key names.
 */
package com.garroto.vmssdk.player.util;

public class NotifyConstant {

    /**
     * These three identifiers share the com.garroto.vmssdk prefix; NOTIFY_BODY is a short key name
     * rather than one of them.
     */
    public static final String NOTIFY_RECEIVER = "com.garroto.vmssdk.notify";

    public static final String NOTIFY_BODY = "notify_body";

    public static final String NOTIFY_STREAM_INTERCEPT = "com.garroto.vmssdk.streamreceiveintercept";

    public static final String NOTIFY_SOCKET_INTERCEPT = "com.garroto.vmssdk.socketintercept";

    public static final int NOTIFY_SLEEP = 2000;

    /**
     * Each event constant's value matches its own name, except E_CU_PUGroupNodeDelete below.
     */
    public static final String E_TA_Dev = "E_TA_Dev"; // 告警信息设备

    public static final String E_TA_Zone = "E_TA_Zone"; // 告警信息防区

    public static final String E_TA_DEV_defence = "E_TA_DEV_defence"; // 设备布防

    public static final String E_TA_DEV_noDefence = "E_TA_DEV_noDefence"; // 设备撤防

    public static final String E_TA_ZONE_defence = "E_TA_ZONE_defence"; // 防区布防

    public static final String E_TA_ZONE_noDefence = "E_TA_ZONE_noDefence"; // 防区撤防

    public static final String E_CU_Kicked = "E_CU_Kicked";// 用户被踢

    public static final String E_CU_OrgUpdated = "E_CU_OrgUpdated";// 修改组织机构信息

    public static final String E_CU_OrgAdded = "E_CU_OrgAdded"; //添加组织机构信息

    public static final String E_CU_OrgDeleted = "E_CU_OrgDeleted"; //删除组织机构信息

    public static final String E_CU_PUGroupNodeAdded = "E_CU_PUGroupNodeAdded";//添加PU分组

    /**
     * The name ends in Delete but the value ends in Deleted; code comparing incoming strings must
     * match the value, not the constant name.
     */
    public static final String E_CU_PUGroupNodeDelete = "E_CU_PUGroupNodeDeleted";// 删除PU分组

    public static final String E_CU_PUGroupNodeUpdated = "E_CU_PUGroupNodeUpdated";//修改PU分组

    public static final String E_PU_Added = "E_PU_Added";// 添加pu

    public static final String E_PU_Deleted = "E_PU_Deleted";//  删除pu

    public static final String E_PU_Online = "E_PU_Online";// 上线

    public static final String E_PU_Offline = "E_PU_Offline";// 下线

    public static final String E_TVW_PlanAdded = "E_TVW_PlanAdded";// 添加电视墙预案

    public static final String E_TVW_PlanDeleted = "E_TVW_PlanDeleted"; //删除电视墙预案

    public static final String E_TVW_StartWall = "E_TVW_StartWall";// 开启电视墙

    public static final String E_TVW_StopWall = "E_TVW_StopWall";// 关闭电视墙

    public static final String E_TVW_WallAdded = "E_TVW_WallAdded";// 添加电视墙

    public static final String E_TVW_WallDeleted = "E_TVW_WallDeleted";// 删除电视墙

    /**
     * The inner class is not static, but its fields are compile-time constants, so
     * NotifyConstant.EventDescKey.EPID and the others are read without any outer instance.
     */
    public class EventDescKey{

        public static final String AUTH_TYPE = "AuthType";

        public static final String KICK_REASON = "Kick_reason"; // 被踢原因

        public static final String EPID = "EPID";// 设备唯一ID

    }

}
