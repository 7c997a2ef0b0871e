/*
 * Exposes native playback, download, storage, file-query and message-passthrough calls as static
 * methods, each returning an int status. Start calls such as ossVODFile, ossVODTime,
 * ossDownloadByFileEx, ossDownloadByTime and startTranscodeStream take the session handle and hand
 * back a task handle through a caller-supplied long array. That long then drives ossPause,
 * ossResume, ossSeek, ossSetSpeed and getProgress. Request calls use int and String arrays as
 * out-parameters in the same way: sendComReq yields an int request handle that recvComRsp later
 * takes to fetch the reply.
 */
package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.VideoFileInfo;

/**
 * Every method is a JNI entry point, so the JVM binds each one by package, class and method name
 * unless the native side registers it explicitly. Renaming or moving any of them without matching
 * native changes leads to UnsatisfiedLinkError on the first call.
 */
public class IC2 {

    // OSS模块开始

    //点播下载指定文件
    public native static int ossVODFile(long hSession,
                                        String deviceId,
                                        String fileName,
                                        int streamType,
                                        int speed,
                                        int sessionId,
                                        long[] taskHandle);

    //点播下载按时间段
    public native static int ossVODTime(long hSession,
                                        String deviceId,
                                        String channelURI,
                                        int startTime,
                                        int endTime,
                                        int speed,
                                        int sessionId,
                                        long[] taskHandle);

    /**
     * Same shape as ossVODFile, plus token and agent strings. The int id sits where ossVODFile
     * takes sessionId. As with the other start calls, the task handle comes back through the long
     * array passed last.
     */
    public native static int ossDownloadByFileEx(long hSession,
                                                 String deviceId,
                                                 String fileName,
                                                 int streamType,
                                                 String token,
                                                 String agent,
                                                 int speed,
                                                 int id,
                                                 long[] taskHandle);

    /**
     * Unlike ossVODTime, it takes no sessionId. Otherwise the start and end times, speed and
     * task-handle array line up with that call.
     */
    public native static int ossDownloadByTime(long hSession,
                                               String deviceId,
                                               String channelURI,
                                               int startTime,
                                               int endTime,
                                               int speed,
                                               long[] taskHandle);

    //点播下载暂停
    public native static int ossPause(long taskHandle);

    //点播下载继续
    public native static int ossResume(long taskHandle);

    //点播下载seek
    public native static int ossSeek(long taskHandle, int p);

    //点播下载倍速
    public native static int ossSetSpeed(long taskHandle, int speed);

    //开始存储
    public native static int ossStartStore(long hSession,
                                           String deviceId,
                                           int chnIndex,
                                           int startTime,
                                           int endTime,
                                           int type,
                                           String movFile,
                                           int speed,
                                           int id,
                                           String[] savePath);

    //停止存储
    public native static int ossStopStore(long hSession, String filePath);

    //通平点播下载暂停
    public native static int ossTPause(long taskHandle);

    //通平点播下载继续
    public native static int ossTResume(long taskHandle);

    //通平点播下载seek
    public native static int ossTSeek(long taskHandle, int p);

    //通平点播下载倍速
    public native static int ossTimeSetSpeed(long taskHandle, int speed);

    //查询上传状态
    public native static int ossQueryUploadFile(int handle, int type, String deviceId, String channel, int beginTime, int endTime, String name, int state);

    //开始转码回放
    public native static int startTranscodeStream(long hSession, String deviceId, String channelId, int stream, int sessionId, long[] taskHandle);

    //查询视频记录
    public native static int ossQueryFile(long hSession,
                                          String deviceId,
                                          String channelId,
                                          int startTime,
                                          int endTime,
                                          int type,
                                          String[] tokens,
                                          int ptr,
                                          int[] isPtr,
                                          int offset,
                                          int max,
                                          VideoFileInfo[] file,
                                          int[] req);
    //批量删除视频记录
    public native static int ossDeleteFile(long hSession,
                                           int ptr,
                                           String[] fileIds,
                                           String[] errCodes,
                                           int req);
    //取消请求
    public native static int cancelReq(long hSession, int req);

    /**
     * The float result comes back in pPercent[0], so pass an array with room for one value. The
     * handle must come from one of the start calls above.
     */
    public native static int getProgress(long taskHandle, float[] pPercent);

    /**
     * Same out-parameter form as getProgress. It sits with ossTPause, ossTResume and ossTSeek,
     * which likewise mirror the untagged calls.
     */
    public native static int getTProgress(long taskHandle, float[] p);

    // OSS模块结束

    // 透传模块开始
    // 发送通用请求
    public native static int sendComReq(long hSession, String method, String params, int[] reqHandle);

    /**
     * Same as sendComReq, with an extra int handle before the method name. The request handle
     * written into reqHandle is what recvComRsp then takes, so the send must come before the
     * receive.
     */
    public native static int sendComReqWithDomainRoad(long hSession, int handle, String method, String params, int[] reqHandle);

    // 接收通用应答
    public native static int recvComRsp(long hSession, int reqHandle, String[] rsp);

    // 接收事件消息
    public native static int recvEventMessage(long hSession, String[] msg);

    // 收发消息
    public native static int transMessage(long hSession, int transastionId, String rootnode, String sendMsg, String[] recviedMsg);

    // 收发自定义消息
    public native static int transCusMessage(long hSession, String sendMsg, String[] recviedMsg);

    // 收发通用消息
    public native static int transComMessage(long hSession, String method, String params, String[] rsp);

    // 透传模块结束
}
