/*
 * Extends DataProcess with pause, resume, speed, position and size queries, plus MediaCodec and
 * Surface hooks that the software renderer leaves empty.
 */
package com.garroto.vmssdk.player.codec;

import android.media.MediaCodec;
import android.view.Surface;

public interface VideoRender extends DataProcess {

    public void setMediaCodec(MediaCodec mediaCodec);

    public void pause();

    public void play();

    public void setSpeed(float speed);

    public int getCurrentPosition();


    public int getVideoHeight();

    public int getVideoWidth();

    public void setFixRenderTime(boolean fix);

    public void setSurface(Surface surface);
    
    public MediaCodec getMediaCodeC();

}
