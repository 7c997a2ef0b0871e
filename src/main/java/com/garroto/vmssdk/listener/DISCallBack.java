/*
 * Callback that reports data by type, offset and length, and connection results as strings.
 */
package com.garroto.vmssdk.listener;

public interface DISCallBack {
    void dataCallBack(String dataType, int offset, int length);

    void connectCallback(String isSuccess, int offset);
}
