/*
 * Declares static native calls: init with a sample rate, run over short PCM buffers, and deinit.
 */
package com.garroto.media.util.codec;

public class Speex {
	public static native int init(int sample_rate);
	public static native void deinit();
	public static native int run(short[] rawPCMWave, int readCount,
	                             int buffersize);
}
