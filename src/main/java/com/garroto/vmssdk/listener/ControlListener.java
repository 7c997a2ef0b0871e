/*
 * Single-method callback that reports a finished operation through an integer error number.
 */
package com.garroto.vmssdk.listener;

public interface ControlListener {
    void onFinish(int errNo);
}
