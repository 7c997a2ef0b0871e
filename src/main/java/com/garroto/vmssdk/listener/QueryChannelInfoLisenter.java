/*
 * Delivers one Channel together with an error number from a single-channel lookup.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Channel;

public interface QueryChannelInfoLisenter {
    void onChannel(int errNo, Channel channel);
}
