/*
 * Opens a native file-download stream for a recorded video file. The file info, offset and length
 * come from the constructor or from setVideoFileInfo, and must be set before open. open then
 * stores the stream handle that BaseSteamController's frame methods read.
 */
package com.garroto.vmssdk.Controller;

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

public class FrontVideoFileDownloadStreamController extends BaseSteamController {

    private VideoFileInfo mVideoFileInfo;
    private long offset;
    private long lenth;

    public FrontVideoFileDownloadStreamController(VideoFileInfo mVideoFileInfo , long offset,long lenth) {
        this.mVideoFileInfo = mVideoFileInfo;
        this.offset = offset;
        this.lenth = lenth;
    }

    public FrontVideoFileDownloadStreamController() {
    }

    public void setVideoFileInfo(VideoFileInfo fileInfo,long offset,long lenth){
        this.mVideoFileInfo = fileInfo;
        this.offset = offset;
        this.lenth = lenth;
    }

    @Override
    public int open() {
        if(mVideoFileInfo ==null)
            return -1;
        int ret = -1;
        long[] sModelHanle =new long[1];

        // The remote file is named by joining path and name with no separator added, so path must
        // end with its own separator.
        ret = IC2Base.downloadFile(SessionController.getGlSessionHandle(), this.mVideoFileInfo.getId(), this.mVideoFileInfo.getResType(),
                this.mVideoFileInfo.getChannelIndex(),this.mVideoFileInfo.getPath()+this.mVideoFileInfo.getName(),offset,lenth,
                this.mVideoFileInfo.getBeginTime(),this.mVideoFileInfo.getEndTime(),sModelHanle);

        if(ret== SDKError.OK.code()){
            this.hStream = sModelHanle[0];
            //设置速度播放文件
            ret = this.ossSetSpeed(4);
        }
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

}
