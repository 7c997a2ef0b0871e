/*
 * Delivers an error number, the Node queried and the list of Channel objects found.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Node;

import java.util.List;

public interface QueryNodeChannelListener {
    void onChannelFinish(int errNo, Node node, List<Channel> channels);
}
