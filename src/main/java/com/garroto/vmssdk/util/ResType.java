package com.garroto.vmssdk.util;

/**
 * Each constant keeps its own name as the code string.
 */
public enum ResType {
    //状态
    ST("ST"),
    //视频
    IV("IV"),
    //语音
    IA("IA"),
    //PTZ
    PTZ("PTZ"),
    //GPS 注册
    GPS("GPS"),
    //报警上报
    SG("SG");

    private String type;

    ResType(String type) {
        this.type = type;
    }

}
