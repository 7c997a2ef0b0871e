/*
 * Opens a voice call stream for one resource through IC2Base.startCall and stores the returned
 * handle in the inherited hStream, leaving the other stream operations to BaseSteamController.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;

public class TalkStreamContoller extends BaseSteamController {
    Resource mRes;

    public TalkStreamContoller(Resource res) {
        mRes = res;
    }

    public TalkStreamContoller() {
    }

    public void setResource(Resource res) {
        mRes = res;
    }

    @Override
    public int open() {
        int retVal = -1;
        // Reset first so a failed open leaves hStream at 0 rather than an earlier handle.
        hStream = 0;
        long[] sHandle = new long[1];

        String infoStr = mRes.getPuid() + "," + mRes.getType() + "," + mRes.getIndex();
        Log.i("语音对讲返回_param:", infoStr);
        retVal = IC2Base.startCall(SessionController.getGlSessionHandle(), mRes.getPuid(), mRes.getType(), mRes.getIndex(), sHandle);
        Log.i("语音对讲返回", retVal +"");
        // Success is checked against a literal 0 here, not SDKError.OK.
        if (retVal == 0) {
            hStream = sHandle[0];
        }
        NotifyUtils.sendSocketIntercept(retVal);
        return retVal;
    }

}
