/*
 * Plays back recorded video on demand through a native stream, either by file or by time range.
 * Callers configure it through a constructor, or by setFileInfo followed by setPlayByFile or
 * setPlayByTime. The vodType those setters leave decides which native call open makes. On success
 * the handle goes into hStream, which pause, resume and ossSetSpeed need; before open they return
 * -1.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

public class FrontVideoStreamController extends BaseSteamController {

    /**
     * 0 selects play by file and 1 play by time; any other value also takes the time branch in
     * open.
     */
    protected int vodType;
    protected VideoFileInfo fileInfo;
    protected int direction;
    protected int startTime;
    protected int endTime;
    protected int duration;
    protected int totalTime =0;

    /**
     * setFileInfo -> setPlayByFile or setPlayByTime -> open()
     */
    public FrontVideoStreamController() {
    }

    /**
     * Narrowing startTime to int keeps only its low 32 bits.
     */
    public FrontVideoStreamController(VideoFileInfo fileInfo,long startTime,int direction,int duration) {
        this.setFileInfo(fileInfo);
        this.totalTime=duration;
        this.setPlayByFile(direction, (int)startTime, duration);
    }
    public FrontVideoStreamController(VideoFileInfo fileInfo,int direction) {
        this.setFileInfo(fileInfo);
        // Plays the whole file: with begin time 1000 and end time 1600, totalTime is 600 and
        // playback starts at 1000 for 600.
        this.totalTime = (int)(fileInfo.getEndTime() - fileInfo.getBeginTime());
        this.setPlayByFile(direction, (int)fileInfo.getBeginTime(), totalTime);
    }
    public FrontVideoStreamController(VideoFileInfo fileInfo, long startTime, long endTime,int direction) {
        this.setFileInfo(fileInfo);
        this.totalTime = (int)(endTime-startTime);
        this.setPlayByTime((int)startTime,(int)endTime, direction);
    }

    public void setPlayByFile(int direction, int startTime, int duration) {
        this.vodType = 0;
        this.direction = direction;
        this.startTime = startTime;
        this.duration = duration;
    }

    /**
     * The time-range form fills endTime but leaves duration untouched; the file form does the
     * reverse.
     */
    public void setPlayByTime(int startTime, int endTime,int direction) {
        this.vodType = 1;
        this.startTime= startTime;
        this.endTime = endTime;
        this.direction = direction;
    }

    public void setFileInfo(VideoFileInfo fileInfo){
        this.fileInfo=fileInfo;

    }


    @Override
    public int open() {
        if(fileInfo ==null) return -1;
        int ret = -1;
        long[] sModelHanle = new long[1];

        // The file branch passes path plus name, direction, start and duration. The time branch
        // passes only start and end, so direction reaches native code only in play by file.
        if (vodType == 0) {
            ret = IC2Base.VODFile(SessionController.getGlSessionHandle(), this.fileInfo.getPuid(), this.fileInfo.getResType(),
                    this.fileInfo.getChannelIndex(),this.fileInfo.getPath()+this.fileInfo.getName(),this.direction,this.startTime,this.duration,sModelHanle);
        } else {
            Log.i("FRONT_TEST","puid,restype,channelindex,starttime,endtime,direction" + fileInfo.getPuid() +","+fileInfo.getResType()+","+fileInfo.getChannelIndex()+","+startTime+","+endTime+","+direction);
            ret = IC2Base.VODTime(SessionController.getGlSessionHandle(), this.fileInfo.getPuid(), this.fileInfo.getResType(),
                    this.fileInfo.getChannelIndex(),this.startTime,this.endTime,sModelHanle);
        }

        if(ret== SDKError.OK.code()){
            this.hStream = sModelHanle[0];
        }
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

    @Override
    public int ossSetSpeed(int speed) {
        if(hStream==0)return -1;
        return IC2Base.vodSetSpeed(hStream,speed);
    }

    @Override
    public int pause() {
        if(hStream==0)return -1;
        return IC2Base.vodPause(hStream);
    }

    @Override
    public int resume() {
        if(hStream==0)return -1;
        return IC2Base.vodResume(hStream);
    }

}
