/*
 * Byte command codes for pan-tilt movement: -1 stops, 0 to 3 are the four straight directions, and
 * 4 to 7 are the diagonal directions.
 */
package com.garroto.vmssdk.util;

public class PtzControlType {
	/**
	 * 停止云台
	 */
	public final static byte STOP = -1;
	/**
	 * 向左转
	 */
	public final static byte LEFT = 0;
	/**
	 * 向右转
	 */
	public final static byte RIGHT = 0X01;
	/**
	 * 向下转
	 */
	public final static byte BOTTOM = 0X02;
	/**
	 * 向上转
	 */
	public final static byte TOP = 0X03;
	/**
	 * 向左下转
	 */
	public final static byte LEFT_DOWN = 0X04;
	/**
	 * 向右下转
	 */
	public final static byte RIGHT_DOWN = 0X05;
	/**
	 * 向左上转
	 */
	public final static byte LEFT_TOP = 0X06;
	/**
	 * 向右上转
	 */
	public final static byte RIGHT_TOP = 0X07;
}
