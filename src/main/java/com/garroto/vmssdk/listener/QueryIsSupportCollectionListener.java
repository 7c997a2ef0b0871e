/*
 * Reports the outcome of a support check as one integer code.
 */
package com.garroto.vmssdk.listener;

public interface QueryIsSupportCollectionListener {
    void onResult(int errNo);

}
