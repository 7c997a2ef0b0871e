/*
 * Delivers a node query's error number, the Session used and the Node returned.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.Session;

public interface QueryNodeListener {
    void onNodeFinish(int errNo,Session session,Node node);
}
