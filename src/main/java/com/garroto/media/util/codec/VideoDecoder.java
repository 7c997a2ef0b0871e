/*
 * Wraps one native video decoder that renders onto a surface object. open keeps the created handle
 * only when Create returns 0, and surfaceChanged passes the current handle with a new size and
 * surface. decodeAndRender exchanges DecodeParam fields with native code through a reused int
 * array, and close releases the handle.
 */
package com.garroto.media.util.codec;

public class VideoDecoder {
	private int mHandle = 0;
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
	public int open(int width, int height, Object surface) {
		int ret = 0;
		int[] handleArray = new int[1];
		ret = Create(width, height, surface, handleArray);
		if (ret == 0) {
			mHandle = handleArray[0];
		}
		return ret;
	}
	public int surfaceChanged(int width, int height, Object surface) {
		return ReCreateSurface(mHandle, width, height, surface);
	}
	public void close(){
		// Close clears mHandle, so a later decode or second close no longer uses the released
		// handle.
		if (mHandle != 0) {
			Close(mHandle);
			mHandle = 0;
		}
	}

	public int decodeAndRender(DecodeParam param) {
		int ret = -1;
		// Slots 0 to 6 hold offset, length, rgb_offset, rgb_length, width, height and h265; native
		// Decode reads them and may overwrite them.
		paramReuse[0] = param.offset;
		paramReuse[1] = param.length;
		paramReuse[2] = param.rgb_offset;
		paramReuse[3] = param.rgb_length;
		paramReuse[4] = param.width;
		paramReuse[5] = param.height;
		paramReuse[6] = param.h265;
		ret = Decode(mHandle, param.buffer, param.rgb, paramReuse);
		// Only the first six slots are copied back, and only on a 0 result, so on failure param
		// keeps its input values and h265 is never changed.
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

	public static native int Startup();
	public static native void Cleanup();
	private static native int Create(
			int videoWidth,
			int videoHeight,
			Object surface,
			int[] handleArray);
	private static native int ReCreateSurface(
			int handle,
			int videoWidth,
			int videoHeight,
			Object surface);
	private static native void Close(int handle);
	private static native int Decode(
			int handler,
			byte[] yuvBuffer,
			byte[] rgbBuffer, int[] param);
}
