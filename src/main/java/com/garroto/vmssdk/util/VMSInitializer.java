/*
 * Loads the native libraries DTC, IC2 and vms once, when the class is first initialized. init
 * starts IC2Base, the DTC layer and VideoRecord in that order and returns the first nonzero code,
 * skipping the later steps. release shuts the same three down.
 */
package com.garroto.vmssdk.util;

import android.content.Context;

import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.nativeInterface.VideoRecord;

public class VMSInitializer {

    static {
        load();
    }

    public static Context appContext;

    public static void load() {
        System.loadLibrary("DTC");
        System.loadLibrary("IC2");
        System.loadLibrary("vms");
    }

    /**
     * 初始化
     * <p>
     * 必须在使用该SDK所有功能之前调用
     * @return 错误码
     */
    public static int init(Context appContext) {
        // Stored before the native startup calls, so the Context stays set even if one of them
        // fails.
        VMSInitializer.appContext = appContext;
        int init = IC2Base.initialize();
        if (init != 0) {
            return init;
        }
        int startup = IC2Base.DTCStartup();
        if (startup != 0) {
            return startup;
        }
        return VideoRecord.startup();
    }

    /**
     * 清除SDK
     *
     * 必须在退出时调用
     */
    public static void release() {
        IC2Base.terminate();
        IC2Base.DTCCleanup();
        VideoRecord.cleanup();
    }
}
