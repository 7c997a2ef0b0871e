/*
 * Holds byte command values for aperture adjustment, with -1 meaning stop.
 */
package com.garroto.vmssdk.util;

public class ApertureType {
	/**
	 * 光圈停止调节
	 */
	public final static byte Stop = -1;
	/**
	 * 缩小光圈
	 */
	public final static byte Minish = 0;
	/**
	 * 放大光圈
	 */
	public final static byte Augment = 1;
}
