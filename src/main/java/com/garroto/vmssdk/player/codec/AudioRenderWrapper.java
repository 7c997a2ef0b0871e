/*
 * Forwards to another AudioRender but lets start, data and stop through once and in order: count
 * goes from 0 to 1 on the first start, data flows only at 1, and stop moves it to 2 for good,
 * while pause, play and doRender always pass.
 */
package com.garroto.vmssdk.player.codec;

import java.nio.ByteBuffer;

public class AudioRenderWrapper  implements AudioRender{
	private AudioRender mProcess;
	
	private int count=0;
	
	public AudioRenderWrapper(AudioRender mProcess) { 
		this.mProcess = mProcess;
	}

	@Override
	public void onDataStart(int width, int height) {
		if (count==0) {
			mProcess.onDataStart(width, height); 
			count++;;
		}
	}

	@Override
	public void onData(ByteBuffer frame) {
		if (count==1) {
			mProcess.onData(frame);
		}
	}
	
	@Override
	public void onDataStop() {
		if (count==1) {
			mProcess.onDataStop();
			count++;
		}
	}
	

	@Override
	public void pause() {
		mProcess.pause(); 
	}

	@Override
	public boolean isPause() { 
		return mProcess.isPause();
	}

	@Override
	public void play() {
		mProcess.play(); 
	}

	@Override
	public void doRender() {
		mProcess.doRender(); 
	}

}
