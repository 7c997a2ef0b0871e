/*
 * Starts a live stream for one channel resource using a chosen stream type. The resource and
 * stream type are set through the constructor or setters, and open() asks the native layer for a
 * stream, keeping the returned handle in the inherited hStream.
 */
package com.garroto.vmssdk.Controller;

import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

public class RealVideoStreamController extends BaseSteamController {

    Resource resource;

    /**
     * Stays 0 unless set through the constructor or setStreamTypeId.
     */
    int streamTypeId = 0;

    public RealVideoStreamController() {
    }

    public RealVideoStreamController(Resource resource, int streamTypeId) {
        this.setResource(resource);
        this.setStreamTypeId(streamTypeId);
    }

    /**
     * 设置码流类型
     *
     * @param streamTypeId
     */
    public void setStreamTypeId(int streamTypeId) {
        this.streamTypeId = streamTypeId;
    }

    /**
     * 设置通道资源
     *
     * @param resource
     */
    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    public int open() {
        if (resource == null) {
            // Returns -1 without any native call or notification when no resource is set.
            return -1;
        }
        long[] outStreamHandle = new long[1];
        int ret = IC2Base.startStream(SessionController.getGlSessionHandle(), resource.getPuid(),
                resource.getType(), resource.getIndex(), streamTypeId, outStreamHandle);
        if (ret == SDKError.OK.code()) {
            // hStream changes only on success. A failed open leaves its earlier value in place.
            hStream = outStreamHandle[0];
        }
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }
}
