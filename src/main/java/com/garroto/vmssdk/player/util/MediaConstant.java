/*
 * Holds integer codes as constants: events 0x0001 to 0x0010 plus 0x0065, one negative error code,
 * and frame-type values.
 */
package com.garroto.vmssdk.player.util;

public class MediaConstant {

    public static final int MEDIA_ERROR = 0x0001;

    public static final int MEDIA_ERROR_IO = 0x0002;

    public static final int MEDIA_INFO = 0x0003;

    public static final int MEDIA_PROGRESS = 0x0004;

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 0x0005;

    public static final int MEDIA_INFO_START = 0x0006;

    public static final int MEDIA_COMPLETION = 0x0007;

    public static final int MEDIA_SET_VIDEO_SIZE = 0x0008;

    public static final int MEDIA_PREPARED = 0x0009;

    public static final int MEDIA_RECORD_BEGIN = 0x000a;

    public static final int MEDIA_RECORDING = 0x000b;

    public static final int MEDIA_RECORD_ERR = 0x000c;

    public static final int MEDIA_STOP = 0x000d;

    public static final int MEDIA_TALK_BEGIN = 0x000e;

    public static final int MEDIA_TALK_ERR = 0x000f;

    /**
     * The only negative value here, so it cannot equal any of the positive event codes around it.
     */
    public static final int MEDIA_TALK_ERR_CODE = -9999;

    public static final int MEDIA_TALK_STOP = 0x0010;

    public static final int MEDIA_FLOW_TOTAL = 0x0065;

    /**
     * Frame types sit at 0x60 and 0x61, while KeyFrameType_Key shares the value 1 with
     * MEDIA_ERROR, so the two groups should not be compared in one check.
     */
    public static final int FrameTypeVideo = 0x60;

    public static final int FrameTypeAudio = 0x61;

    public static final int KeyFrameType_Key = 0x1;
}
