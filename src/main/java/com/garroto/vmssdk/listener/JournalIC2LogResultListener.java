/*
 * Callback that hands back a result as one file path string.
 */
package com.garroto.vmssdk.listener;

public interface JournalIC2LogResultListener {
    void onResult(String path);
}
