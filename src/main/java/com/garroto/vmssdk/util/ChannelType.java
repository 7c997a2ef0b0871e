/*
 * Integer constants identifying camera channel kinds, numbered one through three.
 */
package com.garroto.vmssdk.util;

public class ChannelType {
	/**
	 * 球机
	 */
	public final static int CHANNEL_TYPE_BALL=1;
	/**
	 * 半球/超高清摄像机
	 */
	public final static int CHNANEL_TYPE_HALF_BALL=2;
	/**
	 * 枪机
	 */
	public final static int CHANNEL_TYPE_SPEAR=3;

}
