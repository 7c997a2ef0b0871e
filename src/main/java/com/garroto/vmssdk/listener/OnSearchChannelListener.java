/*
 * Delivers a channel search result: error number, matching channels, total count and offset.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Channel;

import java.util.List;

/**
 * 搜索通道监听
 */
public interface OnSearchChannelListener {
    void onChannelFinish(int errNo,List<Channel> channels,int total,int offset);
}
