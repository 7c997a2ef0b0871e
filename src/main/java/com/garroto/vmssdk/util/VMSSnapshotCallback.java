package com.garroto.vmssdk.util;

/**
 * Result of a snapshot request.
 */
public interface VMSSnapshotCallback {

    /**
     *
     * @param code 0成功
     * @param data
     */
    void onSnapshot(int code, byte[] data);
}
