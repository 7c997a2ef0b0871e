/*
 * Plays audio by calling the render's doRender in a loop until release sets bExit, then stops the
 * render and signals mSync. Frames come from the receive thread through onAudio, and play and
 * pause go straight to the render.
 */
package com.garroto.vmssdk.player.thread;

import android.util.Log;

import com.garroto.vmssdk.player.codec.AudioRender;
import com.garroto.vmssdk.player.codec.AudioRenderImpl;
import com.garroto.vmssdk.player.codec.AudioRenderWrapper;
import com.garroto.vmssdk.player.util.SyncOperation;

import java.nio.ByteBuffer;

/**
 * 负责渲染音频数据
 */
public class PlayAudioThread extends Thread {
    private static final String TAG = PlayAudioThread.class.getName();
    private boolean bExit = false;
    private SyncOperation mSync = new SyncOperation();
    private boolean bAudioStream = false;
    /**
     * Not changed anywhere in this class. While it is true, onAudio forwards every frame.
     */
    private boolean mAudioEnable = true;
    private AudioRender mAudioRender = new AudioRenderWrapper(
            new AudioRenderImpl());

    public PlayAudioThread() {
        super("threadPlayAudio");
    }

    @Override
    public void run() {
        Log.d(TAG, "音频render线程开始");
        super.run();

        // doRender is called back to back with no sleep, so any pacing comes from the render.
        while (!bExit) {
            mAudioRender.doRender();
        }
        if (null != mAudioRender) {
            mAudioRender.onDataStop();
        }

        // After this, play and pause do nothing.
        mAudioRender = null;
        mSync.setFinish();
        Log.d(TAG, "音频render线程 结束");
    }

    public void onAudio(ByteBuffer dataBuffer) {
        if (!mAudioEnable) return;
        bAudioStream = true;
        // onDataStart is called with zeros before every frame.
        mAudioRender.onDataStart(0, 0);
        mAudioRender.onData(dataBuffer);

    }

    public void release() {
        bExit = true;
        // The interrupt can wake a render blocked in an interruptible wait. The caller then blocks
        // until run signals mSync.
        this.interrupt();
        mSync.waitFor();
    }

    public void play() {
        if (mAudioRender != null) mAudioRender.play();
    }

    public void pause() {
        if (mAudioRender != null) mAudioRender.pause();
    }

    public boolean isPause() {
        return mAudioRender.isPause();
    }


}
