/*
 * Enum of pan-tilt-zoom commands, each holding an int code from 0 to 9 that follows its
 * declaration order.
 */
package com.garroto.vmssdk.util;

public enum PTZControl {
    //左转
    PTZ_LEFT(0),
    //向右转
    PTZ_RIGHT(1),
    //向下转
    PTZ_DOWN(2),
    //向上转
    PTZ_UP(3),
    /// 放大光圈(如果已经是最大光圈,此命令将被忽略)
    AUGMENT_APERTURE(4),
    /// 缩小光圈(如果已经是最小光圈,此命令将被忽略)
    MINISH_APERTURE(5),
    FOCUS_NEAR(6),
    /// 调焦+(焦距变短)
    FOCURS_FAR(7),
    /// 变倍-(视野拉大)
    ZOOM_OUT(8),
    /// 变倍+(视野拉小)
    ZOOM_IN(9);

    private int control;

    PTZControl(int control) {
        this.control = control;
    }

}
