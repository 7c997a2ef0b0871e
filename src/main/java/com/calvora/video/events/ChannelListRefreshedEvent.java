/*
 * Data-less marker event, and an instance carries nothing beyond its type.
 */
package com.calvora.video.events;

/**
 * 通道列表刷新
 */
public class ChannelListRefreshedEvent {

    public ChannelListRefreshedEvent(){

    }
}
