/*
 * Holds one resource's identification, status, image, stream-encoding, text-overlay, audio,
 * serial-line and PTZ values as a serializable bean. Each field has a plain getter and setter with
 * no checks or side effects, so a value is stored exactly as passed and read back unchanged. The
 * class ties no fields together. For example, enableAddTextMain and addText are set independently,
 * so keeping them consistent rests with the code that fills the object.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization writes the whole object without
 * needing any other serializable type.
 */
public class Resource implements Serializable {
    /**
     * Like handle, the session is kept as a long, and nothing in this class reads it.
     */
    private long session;
    private int nodeIndex; // 节点序号
    private int nodeType;  // 节点类型
    private String puid; // 资源所属厂商标识
    /**
     * A long holds a full 64-bit value; narrowing it to int would drop the upper 32 bits.
     */
    private long handle; // 资源指针句柄
    private int index; // 资源序号
    private String type; // 资源类型
    /**
     * useable and enable are separate ints; changing one never changes the other.
     */
    private int useable; // 可用状态
    private String name; //资源名
    private String desc; //描述信息
    private int enable; // 是否可用
    private int connectStatus; // 连接状态
    private int cameraStatus; // 摄像头状态
    /**
     * The four image adjustments are plain ints with no range enforced here, so out-of-range
     * values are stored as given.
     */
    private int brightness; // 亮度
    private int constrast;// 对比度
    private int hue;  //色调
    private int saturation;//饱和度
    /**
     * Resolutions are kept as strings and are never parsed or validated in this class.
     */
    private String resolutionMain;  //主码流分辨率
    private String resolutionSub;  //子码流分辨率
    /**
     * Main and sub fields form independent pairs: setting a value for one stream leaves the other
     * stream's value untouched.
     */
    private int bitRateMain;  // 主码流比特率
    private int bitRateSub; // 子码流比特率
    private int frameRateMain; // 主码流帧率
    private int frameRateSub; // 子码流帧率
    private int imageDefinitionMain; // 主码流画质
    private int imageDefinitionSub; // 子码流画质
    /**
     * These on/off settings are ints rather than booleans, so any int is accepted; which values
     * mean on is up to the caller.
     */
    private int addTimeMain; //主码流是否添加时间
    private int addTimeSub;  //子码流是否添加时间
    private int enableAddTextMain; // 主码流是否添加文字
    private int enableAddTextSub; // 子码流是否添加文字
    private String addText; // 添加的文字
    private String audioDecoder;   //音频编码格式
    private String audioDecoderProducerId; //音频厂商ID
    /**
     * Of the serial-line settings, only parity is a String; baud rate, data bits and stop bits are
     * ints.
     */
    private int baudRate; //波特率
    private int dataBits; //数据位
    private String parity; // parity
    private int stopBits;// stop bit
    private int ptzSpeed; // ptz速度

    /**
     * Before a setter runs, numeric getters return 0 and String getters return null, because no
     * constructor initialises the fields.
     */
    public long getSession() {
        return session;
    }

    public void setSession(long session) {
        this.session = session;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }


    public long getHandle() {
        return handle;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    /**
     * index is separate from nodeIndex; the class keeps no relation between the two.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUseable() {
        return useable;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Bean tools derive the property name from the accessor, so this property is exposed as
     * "constrast", spelled as written.
     */
    public int getConstrast() {
        return constrast;
    }

    public void setConstrast(int constrast) {
        this.constrast = constrast;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public String getResolutionMain() {
        return resolutionMain;
    }

    public void setResolutionMain(String resolutionMain) {
        this.resolutionMain = resolutionMain;
    }

    public String getResolutionSub() {
        return resolutionSub;
    }

    public void setResolutionSub(String resolutionSub) {
        this.resolutionSub = resolutionSub;
    }

    public int getBitRateMain() {
        return bitRateMain;
    }

    public void setBitRateMain(int bitRateMain) {
        this.bitRateMain = bitRateMain;
    }

    public int getBitRateSub() {
        return bitRateSub;
    }

    public void setBitRateSub(int bitRateSub) {
        this.bitRateSub = bitRateSub;
    }

    public int getFrameRateMain() {
        return frameRateMain;
    }

    public void setFrameRateMain(int frameRateMain) {
        this.frameRateMain = frameRateMain;
    }

    public int getFrameRateSub() {
        return frameRateSub;
    }

    public void setFrameRateSub(int frameRateSub) {
        this.frameRateSub = frameRateSub;
    }

    public int getImageDefinitionMain() {
        return imageDefinitionMain;
    }

    public void setImageDefinitionMain(int imageDefinitionMain) {
        this.imageDefinitionMain = imageDefinitionMain;
    }

    public int getImageDefinitionSub() {
        return imageDefinitionSub;
    }

    public void setImageDefinitionSub(int imageDefinitionSub) {
        this.imageDefinitionSub = imageDefinitionSub;
    }

    public int getAddTimeMain() {
        return addTimeMain;
    }

    public void setAddTimeMain(int addTimeMain) {
        this.addTimeMain = addTimeMain;
    }

    public int getAddTimeSub() {
        return addTimeSub;
    }

    public void setAddTimeSub(int addTimeSub) {
        this.addTimeSub = addTimeSub;
    }

    public int getEnableAddTextMain() {
        return enableAddTextMain;
    }

    public void setEnableAddTextMain(int enableAddTextMain) {
        this.enableAddTextMain = enableAddTextMain;
    }

    public int getEnableAddTextSub() {
        return enableAddTextSub;
    }

    public void setEnableAddTextSub(int enableAddTextSub) {
        this.enableAddTextSub = enableAddTextSub;
    }

    public String getAddText() {
        return addText;
    }

    public void setAddText(String addText) {
        this.addText = addText;
    }

    public String getAudioDecoder() {
        return audioDecoder;
    }

    public void setAudioDecoder(String audioDecoder) {
        this.audioDecoder = audioDecoder;
    }

    public String getAudioDecoderProducerId() {
        return audioDecoderProducerId;
    }

    public void setAudioDecoderProducerId(String audioDecoderProducerId) {
        this.audioDecoderProducerId = audioDecoderProducerId;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public int getStopBits() {
        return stopBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public int getPtzSpeed() {
        return ptzSpeed;
    }

    public void setPtzSpeed(int ptzSpeed) {
        this.ptzSpeed = ptzSpeed;
    }
}
