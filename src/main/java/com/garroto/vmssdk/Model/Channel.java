/*
 * Serializable node under a group, holding codes, name, location, online and favorite flags,
 * session, tree node data and attached resources and video files. Getters return field references
 * directly and setters store them without copying, so callers share the same arrays and lists.
 * Java serialization of a Channel also serializes its Resource array and VideoFileInfo list, so
 * those objects must be serializable when present.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 每个分组下的子节点
 */
public class Channel implements Serializable {

    /**\brief 国标16位编码*/
    private String gaCode;
    /**\brief 收藏码*/
    private String favoCode;
    /**\brief 索引*/
    private int index;
    /**\brief 媒资信息*/
    Resource[] resources;
    /**
     *nodeName
     */
    private String name;
    /**\brief 设备经度*/
    private double longitude;
    /**\brief 设备纬度*/
    private double latitude;
    /**\brief 该通道所属设备的型号*/
    private int modelType;
    /** 在线标识*/
    private int onlineFlag;
    /**
     * 视频文件
     */
    private List<VideoFileInfo> videoFileInfos;
    /** 终端session*/
    private long session;
    /**node Id索引*/
    private String nodeIndex;
    /**talk tree node type*/
    private int nodeType;
    /**\brief 所属终端设备的表示*/
    private String puid;
    /** 是否为收藏通道*/
    private int isFavorite;
    /** channel类型*/
    private int channelType;
    /**\brief 摄像机ID, 通道ID(包含模拟通道编码器地址号) DevNodeIdx(包含模拟通道地址号和电子地图的索引号)
     2项共用本字段*/
    private String figId;
    /**
     * Returns the stored list itself, null until setList is called.
     */
    public List<VideoFileInfo> getVideoFileInfos() {
        return videoFileInfos;
    }

    /**
     * The setter for videoFileInfos is named setList, not setVideoFileInfos, so code matching
     * getter and setter names must call setList directly.
     */
    public void setList(List<VideoFileInfo> videoFileInfos) {
        this.videoFileInfos = videoFileInfos;
    }

    public String getGaCode() {
        return gaCode;
    }

    public void setGaCode(String gaCode) {
        this.gaCode = gaCode;
    }

    public String getFavoCode() {
        return favoCode;
    }

    public void setFavoCode(String favoCode) {
        this.favoCode = favoCode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the array reference, so element changes by a caller are seen by this Channel.
     */
    public Resource[] getResources() {
        return resources;
    }

    /**
     * Stores the caller's array without copying; later changes to it show through getResources.
     */
    public void setResources(Resource[] resources) {
        this.resources = resources;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both coordinates are doubles that read 0.0 until set; no range check is made.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getOnlineFlag() {
        return onlineFlag;
    }

    /**
     * Stored as an int with no check on which values are allowed.
     */
    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public long getSession() {
        return session;
    }

    /**
     * Reads 0 until set.
     */
    public void setSession(long session) {
        this.session = session;
    }

    public String getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(String nodeIndex) {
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

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * Kept as an int rather than a boolean; any value is accepted.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Any int is accepted; no channel type mapping is done here.
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getFigId() {
        return figId;
    }

    /**
     * One string serves several identifier kinds, so callers must know which kind a given channel
     * holds.
     */
    public void setFigId(String figId) {
        this.figId = figId;
    }
}
