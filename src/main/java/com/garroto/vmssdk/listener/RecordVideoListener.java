package com.garroto.vmssdk.listener;

/**
 * 录像开始和结束回调
 */
public interface RecordVideoListener {

    /**
     * 表示开始录像，因为openRecord是异步过程
     * 真实录像开始时间需要以本回调通知为准
     */
    void onStartSuccess();

    /**
     * 录像回调
     *
     * @param err 错误信息
     */
    void onRecord(int err);

    /**
     * 录像失败回调
     *
     * @param ferrno 错误信息
     */
    void onErr(int ferrno);
}
