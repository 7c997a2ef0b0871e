/*
 * Delivers a channel list alone, with no accompanying error code.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Channel;

import java.util.List;

public interface QueryChannelListInfoListener {
    void onChannels(List<Channel> channels);
}
