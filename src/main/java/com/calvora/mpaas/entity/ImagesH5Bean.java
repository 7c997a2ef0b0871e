package com.calvora.mpaas.entity;

import java.util.ArrayList;

/**
 * Pictures and videos handed to a page: images and video frames as data URLs, videos as paths.
 */
public class ImagesH5Bean {
    /**
     * A list that is never set stays null, not empty.
     */
    private ArrayList<String> imgSrc;
    private ArrayList<String> videoSrc;
    private ArrayList<String> videoFrame;

    public void setImgSrc(ArrayList<String> imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setVideoSrc(ArrayList<String> videoSrc) {
        this.videoSrc = videoSrc;
    }

    public void setVideoFrame(ArrayList<String> videoFrame) {
        this.videoFrame = videoFrame;
    }
}
