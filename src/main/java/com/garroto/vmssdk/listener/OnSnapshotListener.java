package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.util.SDKError;

import java.util.List;

/**
 * 截图接口回调
 */
public interface OnSnapshotListener {
    /**
     * 截图回调
     *
     * @param paths  截图文件路径
     * @param ferr   错误信息
     */
    void onSnapShot(List<String> paths, SDKError ferr);
}
