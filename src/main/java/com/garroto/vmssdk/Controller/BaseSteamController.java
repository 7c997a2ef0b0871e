/*
 * Base for stream controllers that share one native stream handle, hStream, where 0 means no
 * stream is open. Subclasses set it in open, and close stops the stream and clears it. Each frame
 * call returns -1 while the handle is 0. Each native result is passed to
 * NotifyUtils.sendSocketIntercept, and the playback methods here return 0 and do nothing unless
 * overridden.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;

public abstract class BaseSteamController {
    protected long hStream;

    public abstract int open();

    /**
     * With no open stream, close still reports -1 through sendSocketIntercept.
     */
    public int close() {
        int ret = -1;
        if(hStream!=0) {
            ret = IC2Base.stopStream(hStream);
            hStream =0l;
        }
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }
    public int recvFrame(byte[] out, int[] data_length, int[] frameType, int[] frame_length) {
    	if(hStream==0)return -1;
        int ret = -1;
        // The native call writes the frame into out and its lengths and type into the int arrays.
        ret = IC2Base.getOneFrameData(hStream, out, data_length, frameType, frame_length);
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

    public int sendFrame(byte[] pcm_data, int length, int size){
        int ret = -1;
        if(hStream==0)return -1;
        ret = IC2Base.sendOneFrameData(hStream,pcm_data,length,size);
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

    public int sendEndPacket(){
        int ret = -1;
        if(hStream==0)return -1;
        ret = IC2Base.sendEndPackage(hStream);
        Log.i("语音对讲返回_send_end","" + ret);
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

    public int getTotalTime() {
        return 0;
    }

    public float getProgress() {
        return 0;
    }

    public int ossSetSpeed(int speed){
        return 0;
    }

    public int ossSeek(int percent){
        return 0;
    }

    public int pause(){
        return 0;
    }

    public int resume(){
        return 0;
    }
}
