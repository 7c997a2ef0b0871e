package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.ICNotify;
import com.garroto.vmssdk.Model.VideoFileInfo;

/**
 * Core JNI entry points for starting the SDK, opening a client, streaming, talk, PTZ and playback.
 * Array parameters are output slots, so callers must pass arrays of length at least 1.
 */
public class IC2Base {

    /**
     * 全局初始化。
     *
     * @return 调用结果。
     */
    public native static int initialize();

    /**
     * 清理并释放vmssdk占用的资源。
     *
     * @return 调用结果。
     */
    public native static int terminate();

    /**
     * 通过网关打开一个IC2客户端。
     *
     * @param pHandle   IN:客户端包柄指针 OUT：客户端句柄。
     * @param aPlatAddr 平台网关地址。
     * @param aUser     用户名称。
     * @param aUserPwd  用户密码
     * @param nAppID    应用标识符。
     * @return 调用结果。
     */
    public native static int openByGateway(long[] pHandle, String aPlatAddr, String aUser, String aUserPwd, String nAppID);

    /**
     * 通过代理打开一个IC2客户端。
     *
     * @param pHandle        IN:客户端包柄指针 OUT：客户端句柄
     * @param aMasterZoneUri 主区域地址, 格式如：tls://zone.example:7777。
     * @param nAccountId     平台账号。
     * @param nAccountPwd    平台密码。
     * @param nDomainCode    平台域列表。
     * @param nProxyPort     代理端口。
     * @param nNatType       NAT类型。
     * @param aStunServer    STUN服务器。
     * @param aStunPort      STUN端口。
     * @param nParentZoneUri 上级区域地址, 格式为：tls://192.168.31.106:7777。当需要访问上级区域平台时，传入该参数值，否则传入空字符串。
     * @return 调用结果。
     */
    public native static int openByProxy(long[] pHandle, String aMasterZoneUri, String nAccountId, String nAccountPwd, String nDomainCode,
                                         int nProxyPort, String nNatType, String aStunServer, String aStunPort,
                                         String nParentZoneUri);

    /**
     * 拉取单个视频文件。
     *
     * @param nHader        SESSION句柄
     * @param nPuid         设备的国标编码。
     * @param nChId         通道ID。
     * @param type          点播方式。
     * @param aFileId       文件编号。
     * @param offset        偏移。
     * @param timeout       超时时间 单位ms
     * @param streamType    码流类型
     * @param pTaskHandle   点播句柄。
     * @return 调用结果。
     */

    public native static int VODFile(long nHader,
                                     String nPuid,
                                     String nChId,
                                     int type,
                                     String aFileId,
                                     int offset,
                                     int timeout,
                                     int streamType,
                                     long[] pTaskHandle);


    /**
     * 按时间段下载视频。
     *
     * @param nHader      SESSION句柄
     * @param nPuid       设备的国标编码。
     * @param nChId       通道国标编码。
     * @param startTime   起始时间。
     * @param endTime     结束时间。
     * @param decoderType 解码类型
     * @param pTaskhandle 收流句柄。
     * @return 调用结果。
     */
    public native static int VODTime(long nHader, String nPuid, String nChId, int startTime, int endTime, int decoderType,
                                     long[] pTaskhandle);

    /**
     * 下载文件。
     *
     * @param nHader      SESSION句柄
     * @param nPuid       设备的ID。
     * @param nChId       通道的国标编码。
     * @param streamType  码流类型。
     * @param aSavePath   文件保存路径。
     * @param startTime   录像开始时间。
     * @param endTime     录像结束时间。
     * @param offset      偏移。
     * @param errorTime   超时时间。
     * @param pTaskHandle 收流句柄。
     * @return 调用结果。
     */
    public native static int downloadFile(long nHader,
                                          String nPuid,
                                          String nChId,
                                          int streamType,
                                          String aSavePath,
                                          long startTime,
                                          long endTime,
                                          long offset,
                                          long errorTime,
                                          long[] pTaskHandle);

    /**
     * 发起呼叫。
     *
     * @param nHader             SESSION句柄
     * @param nPuid              设备的ID。
     * @param nChId              通道的国标编码。
     * @param aNeedDirectControl 呼叫参数。
     * @param pTaskHandle        呼叫句柄。
     * @return 调用结果。
     */
    public native static int startCall(long nHader,
                                       String nPuid,
                                       String nChId,
                                       int aNeedDirectControl,
                                       long[] pTaskHandle);


    /**
     * 实时点播接口
     *
     * @param nHader      SESSION句柄
     * @param nPuid       设备的国标编码。
     * @param nChId       设备的国标通道编码。
     * @param streamType  请求码流类型。
     * @param userType    用户类型。
     * @param pTaskHandle 拉流句柄
     * @return 调用结果。
     */
    public native static int startStream(long nHader, String nPuid, String nChId, int streamType, int userType, long[] pTaskHandle);

    /**
     * 实时点播请求对讲接口
     *
     * @param nHader      SESSION句柄
     * @param nPuid       设备的国标编码。
     * @param nChId       国标通道ID。
     * @param nUser       用户参数。
     * @param pTaskhandle 对讲句柄
     * @return 调用结果。
     */
    public native static int startTalk(long nHader, String nPuid, String nChId, int nUser, long[] pTaskhandle);

    /**
     * 停止拉流接口。
     *
     * @param taskHandle 拉流句柄。
     * @return 调用结果。
     */
    public native static int stopStream(long taskHandle);

    /**
     * 停止对拉流接口的接收。
     *
     * @param hAudio 音频句柄。
     * @return 调用结果。
     */
    public native static int stopRecordStream(long hAudio);

    /**
     * 实时点播获取图片。
     *
     * @param taskHandle  拉流接口句柄。
     * @param imageData   图片数据。
     * @param imageWidth  图片宽度。
     * @param imageHeight 图片高度。
     * @param imageSize   图片尺寸。
     * @return 调用结果。
     */

    public native static int getOneFrameData(long taskHandle, byte[] imageData, int[] imageWidth, int[] imageHeight, int[] imageSize);

    /**
     * 获取录音数据。
     */
    public native static int getOneRecordFrameData(long taskHandle, byte[] buffer, int[] size, int[] pts, int[] quantum);

    /**
     * 发送录音数据。
     */
    public native static int sendOneFrameData(long taskHandle, byte[] buffer, int dataLen, int nUser);

    /**
     * 发送对讲结束。
     *
     * @param puid 对讲句柄。
     * @return 调用结果。
     */
    public native static int sendEndPackage(long puid);

    /**
     * 启动SDK,只能启动一次
     *
     * @return 调用结果。
     */
    public native static int DTCStartup();

    /**
     * 解初始化，终止SDK。单独一次调用
     *
     * @return 调用结果。
     */
    public native static void DTCCleanup();

    /**
     * 点播查询文件。
     *
     * @param taskHandle SESSION句柄。
     * @param offset     偏移。
     * @param count      长度。
     * @param fileInfo   点播文件信息。
     * @param result     返回结果。
     * @return 调用结果。
     */
    public native static int queryFile(long taskHandle, String bussinessUri, String userUri, int startTime, int endTime, int flag, int offset, int count, VideoFileInfo[] fileInfo, int[] result);

    /**
     * 资源批量转发开关
     *
     * @param enable 是否启用
     * @return 调用结果
     */
    public native static int enableBatchForkResource(int enable);

    /**
     * 接收通知消息
     *
     * @param recviedMsg 接收到的通知。
     * @return 调用结果
     */
    public native static int receiveNotfiy(long hSession, ICNotify recviedMsg);

    /**
     * 设置预置位
     *
     * @param hSession   SESSION句柄。
     * @param puid       设备的ID。
     * @param channelUri 通道国标编码。
     * @param report     命令类型。
     * @param userName   用户名。
     * @param ptzMove    预置位编号。
     * @param ptz        预置位名称。
     * @return 调用结果。
     */
    public native static int setPresetPos(long hSession, String puid, String channelUri, int report, String userName, int ptzMove, String ptz);

    /**
     * 获取预置位。
     *
     * @return 调用结果。
     */
    public native static int getPresetPos(long hSession, String puid, String channelUri, int cmdType, String userName, int[] num, int[] result);

    /**
     * Moves the camera to preset num. moveBy selects how the move is done, and ptz carries the
     * preset name as used by setPresetPos.
     */
    public native static int moveToPresetPos(long hSession, String puid, String channelUri, String userName, int num, String ptz, int moveBy);

    /**
     * Removes preset num. cmdType matches the command-type parameter of the other preset calls.
     */
    public native static int removePresetPos(long hSession, String puid, String channelUri, int cmdType, String userName, int num);

    /**
     * 设备光圈调节控制。
     *
     * @param nHader     SESSION句柄。
     * @param nPuid      设备的ID
     * @param nEid       国标编码。
     * @param nUser      用户名称。
     * @param nUserType  用户类型。
     * @param nPreVal    预设值。
     * @param nResult    返回值。
     * @param nIndex     用于离散值控制检索连续值控制时=0
     * @return 调用结果。
     */
    public native static int apertureControl(long nHader, String nPuid, String nEid, String nUser, int nUserType, String nPreVal, int nResult, int nIndex);

    /**
     * 聚焦控制。
     *
     * @param nHader     SESSION句柄。
     * @param nPuid      设备的ID
     * @param nEid       国标编码。
     * @param nUser      用户名称。
     * @param nUserType  用户类型。
     * @param nPreVal    预设值。
     * @param nResult    返回值。
     * @param nIndex     用于离散值控制检索连续值控制时=0
     * @return 调用结果。
     */
    public native static int focusControl(long nHader, String nPuid, String nEid, String nUser, int nUserType, String nPreVal, int nResult, int nIndex);

    /**
     * 变倍控制。
     *
     * @param nHader     SESSION句柄。
     * @param nPuid      设备的ID
     * @param nEid       国标编码。
     * @param nUser      用户名称。
     * @param nUserType  用户类型。
     * @param nPreVal    预设值。
     * @param nResult    返回值。
     * @param nIndex     用于离散值控制检索连续值控制时=0
     * @return 调用结果。
     */
    public native static int scale(long nHader, String nPuid, String nEid, String nUser, int nUserType, String nPreVal, int nResult, int nIndex);


    /**
     * 直接控制。
     *
     * @param nHader     SESSION句柄。
     * @param nPuid      设备的ID
     * @param nEid       国标编码。
     * @param nUser      用户名称。
     * @param nUserType  用户类型。
     * @param nPreVal    预设值。
     * @param nResult    返回值。
     * @param nIndex     用于离散值控制检索连续值控制时=0
     * @return 调用结果。
     */
    public native static int directControl(long nHader, String nPuid, String nEid, String nUser, int nUserType, String nPreVal, int nResult, int nIndex);

    /**
     * ptz移动速度设置
     *
     * @param hSession  SESSION句柄
     * @param nPuid     设备的ID
     * @param nEid      国标编码
     * @param nUserType 用户类型
     * @param nUser     速度参数
     * @return 调用结果
     */
    public native static int ptzSetSpeed(long hSession, String nPuid, String nEid, int nUserType, int nUser);

    /**
     * 启用字符转换
     *
     * @param nEnable 是否启用
     * @return 调用结果
     */
    public native static int enableConvertCharacter(int nEnable);

    /**
     * 回放暂停
     *
     * @param taskHandle 回放句柄
     * @return 调用结果
     */
    public native static int vodPause(long taskHandle);

    /**
     * 回放继续
     *
     * @param taskHandle 回放句柄
     * @return 调用结果
     */
    public native static int vodResume(long taskHandle);

    /**
     * 回放倍速
     *
     * @param taskHandle 回放句柄
     * @param speed      速度
     * @return 调用结果
     */
    public native static int vodSetSpeed(long taskHandle, int speed);

}
