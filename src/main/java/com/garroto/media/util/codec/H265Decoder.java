/*
 * Wraps one native video decoder that renders onto a surface object. open creates the decoder and
 * keeps its handle only when creation returns 0. decodeAndRender packs a DecodeParam into a reused
 * int array, calls the native decoder and copies the updated positions and sizes back. close
 * releases the handle. Startup and Cleanup are static and take no handle.
 */
package com.garroto.media.util.codec;

public class H265Decoder {
	private int mHandle = 0;
	/**
	 * Seven-slot array shared by every decodeAndRender call on this instance, so calls on one
	 * instance must not overlap.
	 */
	private final int[] paramReuse = new int[7];

	public static class DecodeParam {
		public byte[] buffer;
		public byte[] rgb;
		public int offset;
		public int length;
		public int width;
		public int height;
		public int rgb_offset;
		public int rgb_length;
		public int h265;
	}
	public static native int Startup();
	public static native void Cleanup();

	public int open(int width, int height, Object surface) {
		int ret = 0;
		int[] handleArray = new int[1];
		ret = Create1(width, height, surface, handleArray);
		if (ret == 0) {
			mHandle = handleArray[0];
		}
		return ret;
	}

	public int surfaceChanged(int width, int height, Object surface) {
		return ReCreateSurface1(mHandle, width, height, surface);
	}
	public void close(){
		// The handle is reset here, so calling close twice does not pass the same handle to Close1
		// again.
		if (mHandle != 0) {
			Close1(mHandle);
			mHandle = 0;
		}
	}

	public int decodeAndRender(DecodeParam param) {
		int ret = -1;
		// With no open handle the call returns -1 without reaching native code.
		if (mHandle == 0) {
			return ret;
		}
		paramReuse[0] = param.offset;
		paramReuse[1] = param.length;
		paramReuse[2] = param.rgb_offset;
		paramReuse[3] = param.rgb_length;
		paramReuse[4] = param.width;
		paramReuse[5] = param.height;
		paramReuse[6] = param.h265;
		ret = Decode1(mHandle, param.buffer, param.rgb, paramReuse);
		if (ret == 0) {
			param.offset = paramReuse[0];
			param.length = paramReuse[1];
			param.rgb_offset = paramReuse[2];
			param.rgb_length = paramReuse[3];
			param.width = paramReuse[4];
			param.height = paramReuse[5];
		}
		return ret;
	}

	private static native int Create1(
			int videoWidth,
			int videoHeight,
			Object surface,
			int[] handleArray);
	private static native int ReCreateSurface1(
			int handle,
			int videoWidth,
			int videoHeight,
			Object surface);
	private static native void Close1(int handle);
	private static native int Decode1(
			int handler,
			byte[] yuvBuffer,
			byte[] rgbBuffer, int[] param);
}
