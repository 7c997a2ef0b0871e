/*
 * Callback that splits an outcome into a no-argument success and an integer error.
 */
package com.garroto.vmssdk.listener;

public interface OnPrePointListener {
    void onSuccess();
    void onErr(int err);
}
