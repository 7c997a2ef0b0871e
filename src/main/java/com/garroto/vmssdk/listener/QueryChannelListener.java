/*
 * Delivers an error number, the Device queried and a channel list in one callback.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Device;

import java.util.List;

public interface QueryChannelListener {
    void onChannelFinish(int errNo,Device device,List<Channel> channels);
}
