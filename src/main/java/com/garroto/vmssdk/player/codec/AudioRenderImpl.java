/*
 * Decodes audio frames and plays them as 16-bit mono PCM at 8000 Hz through an AudioTrack. onData
 * copies each frame into a pooled 2048-byte buffer on mAudioFrameQueue. doRender takes one buffer,
 * decodes it and runs Speex over 320-sample blocks. When the decoder returns 0, it writes the
 * samples to the track unless they are constant, then returns the buffer to mFrameCache.
 * onDataStart must run first because it creates the decoder and track that doRender and onDataStop
 * use.
 */
package com.garroto.vmssdk.player.codec;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.util.Log;

import com.garroto.media.util.codec.AudioDecoder;
import com.garroto.media.util.codec.Speex;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AudioRenderImpl implements AudioRender {

    private static final String TAG="AudioRenderImpl";
    
    /**
     * 帧序号长度
     */
    public static final int STORAGE_DATA_LENGTH = 12;

    /**
     * 帧头长度 数据+帧序号+时间戳
     */
    private static final int FRAME_STORAGE_HEAD_LENGTH = STORAGE_DATA_LENGTH;

    /**
     * Holds effects attached in onDataStart; at most two slots are used.
     */
    private Object[] mAes = new Object[10];

    private boolean bPause = false;

    /**
     * 8k 16 单通道 语音对讲
     */
    private AudioTrack mAudioTrack;

    AudioDecoder mDecoder;


    /**
     * In/out length: set to mPCM's capacity before decode, then read as the sample count to
     * process.
     */
    int[] mOutLen=new int[1]; 
    short[] mPCM=new short[1024*4]; 

    public void onDataStart(int width, int height) {
    	mDecoder = new AudioDecoder();
    	mDecoder.create();
        Speex.init(320);
        int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 2 * bufferSize, AudioTrack.MODE_STREAM);
        int count = 0;
        // Each effect has its own try, so one failing leaves the other; count advances only on
        // success.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                EnvironmentalReverb er = new EnvironmentalReverb(0, mAudioTrack.getAudioSessionId());
                er.setEnabled(true);
                mAes[count++] = er;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LoudnessEnhancer le = new LoudnessEnhancer(mAudioTrack.getAudioSessionId());
                le.setEnabled(true);
                mAes[count++] = le;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAudioTrack.setStereoVolume(1.0f, 1.0f);
        mAudioTrack.play();
    }

    private ArrayBlockingQueue<ByteBuffer> mFrameCache = new ArrayBlockingQueue<ByteBuffer>(20);

    private ArrayBlockingQueue<ByteBuffer> mAudioFrameQueue = new ArrayBlockingQueue<ByteBuffer>(40);

    public void onData(ByteBuffer frame) {
        if (bPause) {
            return;
        }
        // Pooled buffers hold 2048 bytes; a larger frame would overflow the put below.
        if (frame.position()>2048) {
            return;
        }
        ByteBuffer temp = mFrameCache.poll();
        // A full queue drops its oldest frame so the put below has room.
        if (mAudioFrameQueue.size()==40) {
            mAudioFrameQueue.poll();
        }
        if (temp == null) {
            temp = ByteBuffer.allocate(2048);
        }
        try {
            temp.clear();
            // Copies bytes 0 up to position from the backing array, so callers pass an
            // array-backed buffer that is written but not flipped.
            temp.put(frame.array(), 0, frame.position());
            mAudioFrameQueue.put(temp);
        } catch (InterruptedException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    public void doRender() {
        ByteBuffer audioBuffer = null;
        try {
            audioBuffer = mAudioFrameQueue.poll(20, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }    
        if (audioBuffer != null) { 
            // Low five bits of byte 28; values 3 and 4 set the sample count to position minus 36,
            // e.g. position 356 gives 320.
            int frameType=audioBuffer.array()[28]&0x1F;
	        mOutLen[0]=mPCM.length;
	        int ret=mDecoder.decode(audioBuffer.array(), FRAME_STORAGE_HEAD_LENGTH, audioBuffer.position()-FRAME_STORAGE_HEAD_LENGTH, mPCM, 0, mOutLen);
            if (frameType==3 || frameType==4) { 
	        	mOutLen[0]=audioBuffer.position()-24-STORAGE_DATA_LENGTH;
	       } 
	        if(ret==0) { 
				// Only whole 320-sample blocks pass through Speex: 800 samples run two blocks, and
				// the last 160 are written unprocessed.
				for (int i = 0; i < mOutLen[0]/320; i++) {
					Speex.run(mPCM, i*320, 320);
				}  
				//不对讲的时候音频数据全为0
				if (!bPause) {
					 
					if (checkAvalible(mPCM,audioBuffer.position()-24-STORAGE_DATA_LENGTH)) {
						
						mAudioTrack.write(mPCM, 0, mOutLen[0]);
					}
				} 
	        }
	        try {
				// Returned to the pool even when decoding fails, so onData can reuse it.
				mFrameCache.put(audioBuffer);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
    }
    
    /**
     * True when any neighbouring samples in the first length differ; constant data such as all
     * zeros, or a length of 0 or 1, gives false.
     */
    private boolean checkAvalible(short[] samples,int length){
		if (length <= 0) {
			return false;
		} 
		
		for (int i = 0; i < length-1; i++) {
			if (samples[i]!=samples[i+1]) {
				return true;
			}
		} 
		return false;
	}

    public void onDataStop() {
    	mDecoder.close(); 
        // Flushes pending audio before stop and release; onDataStart must run again before reuse.
        mAudioTrack.flush();
        mAudioTrack.stop();
        mAudioTrack.release();
        mFrameCache.clear();
        mAudioFrameQueue.clear();
    }

    public void play() {
        bPause = false;
    }

    public void pause() {
        bPause = true;

    }

    public boolean isPause() {
        return bPause;

    }

}
