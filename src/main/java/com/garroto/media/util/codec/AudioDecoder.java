/*
 * Wraps a native audio decoder handle: create stores the handle, decode feeds coded bytes to it
 * and fills a short PCM buffer, and close releases the handle and resets the field to 0.
 */
package com.garroto.media.util.codec;

public class AudioDecoder {
	private int mHandler;
	public void create(){
		int[] tmp = new int[1];
		Create(tmp);
		mHandler = tmp[0];
	}
	public int decode(byte[] in, int in_pos, int in_size, short[] out,int out_pos, int[] out_size){
		return Decode(mHandler, in, in_pos,in_size, out,out_pos,  out_size);
	}
	public void close(){
		if (mHandler != 0) {
			Close(mHandler);
			mHandler = 0;
		}
	}

	public static native void Startup();
	public static native void Cleanup();
	private static native void Close(int handler);
	private static native void Create(int[] handler);
	private static native int Decode(int handler,
			byte[] codedBuffer,int buf_pos,
			int crb_length,short[] midPCMBuffer,int out_pos,int[] outInfo);
}
