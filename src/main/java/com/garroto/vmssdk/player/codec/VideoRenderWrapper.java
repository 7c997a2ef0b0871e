/*
 * Forwards every VideoRender call to the wrapped renderer, but lets each stream go through start,
 * data and stop only once. The start is passed on only the first time, data only after that start,
 * and stop only once after the start. After the stop no further start or data reaches the inner
 * renderer. The other calls are passed straight through.
 */
package com.garroto.vmssdk.player.codec;

import android.media.MediaCodec;
import android.view.Surface;

import java.nio.ByteBuffer;

public class VideoRenderWrapper implements VideoRender{

    /**
     * Stream state: 0 before the start, 1 while data flows, 2 after the stop, and it never goes
     * back.
     */
    private int count = 0;
    public VideoRenderWrapper(VideoRender process){
        this.mProcess = process;
    }

    @Override
    public void onDataStart(int width, int height) {
        if(count == 0) {
            mProcess.onDataStart(width, height);
            count++;
        }
    }

    @Override
    public void onData(ByteBuffer data) {
        // Data that comes before onDataStart or after onDataStop is dropped.
        if(count == 1) {
            mProcess.onData(data);
        }
    }

    @Override
    public void onDataStop() {
        if(count == 1) {
            mProcess.onDataStop();
            count++;
        }
    }

    @Override
    public void pause() {
        mProcess.pause();
    }

    @Override
    public void play() {
        mProcess.play();
    }

    @Override
    public void setSpeed(float speed) {
        mProcess.setSpeed(speed);
    }

    @Override
    public int getCurrentPosition() {
        return mProcess.getCurrentPosition();
    }

    @Override
    public int getVideoHeight() {
        return mProcess.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mProcess.getVideoWidth();
    }

    @Override
    public void setSurface(Surface surface) {
        mProcess.setSurface(surface);
    }

    @Override
    public void doRender() {
        mProcess.doRender();
    }

    @Override
    public void setFixRenderTime(boolean fixVideoRender) {
        mProcess.setFixRenderTime(fixVideoRender);
    }

    @Override
    public MediaCodec getMediaCodeC() {
        return mProcess.getMediaCodeC();
    }

    @Override
    public void setMediaCodec(MediaCodec codec) {
        mProcess.setMediaCodec(codec);
    }

    private VideoRender mProcess;
}
