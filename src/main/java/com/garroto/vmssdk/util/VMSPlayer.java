package com.garroto.vmssdk.util;

import android.view.Surface;

import com.garroto.vmssdk.listener.OnSnapshotListener;
import com.garroto.vmssdk.player.MediaPlayer;

/**
 * 播放器基础接口类
 *
 * 定义了一些基本的播放控制
 */
public interface VMSPlayer {
    /**
     * 播放
     */
    void play();

    /**
     * 暂停
     */
    void pause();

    /**
     * 继续播放
     */
    void resume();

    /**
     * 停止\关闭播放
     */
    void stop();

    /**
     * 开启/关闭硬件解码
     * @param enable
     */
    void enableHA(boolean enable);

    /**
     * Turns audio output of the current stream on or off.
     */
    void enableAudio(boolean enable);

    /**
     * Total length of the played media.
     */
    int getTotalTime();

    /**
     * Current playback position.
     */
    int getPlayTime();

    /**
     * 快进或快退到指定位置开始放屏
     * @param sec
     */
    int seekToTime(int sec);

    /**
     * Changes playback speed; the accepted values are defined by the player implementation.
     */
    void setSpeed(int speed);

    /**
     * 进一帧
     */
    void oneByOne();

    /**
     * 退一帧
     */
    void oneByOneBack();



    /**
     * Listeners are set on the player and fire on its callbacks; set them before play to avoid
     * missing early events.
     */
    void setErrorListener(MediaPlayer.OnErrorListener errorListener);
    void setProgressListener(MediaPlayer.OnProgressListener progressListener);
    void setPrepareListener(MediaPlayer.OnPreparedListener preparedListener);
    void setCompletionListener(MediaPlayer.OnCompletionListener completionListener);

    /**
     * 开始对讲,按下讲话按钮后首先调用该接口
     */
    void holdToTalk();

    /**
     * 释放对讲,释放讲话按钮后首先调用该接口
     */
    void releaseTalk();

    /**
     * 截屏
     * @param width 截屏宽
     * @param height 截屏高
     * @param listener 结果回调
     */
    void snapshot(int width, int height, OnSnapshotListener listener);

    /**
     * 播放过程中开始录像
     * @param path 录像文件存放路径
     */
    void startRecord(String path);

    /**
     * 停止录像
     */
    void stopRecord();

    /**
     * 窗口大小发生变化或其他参数发生变化时,
     * 调用该接口以重设屏幕
     * @param surface surface对象
     */
    void resetSurface(Surface surface);

    /**
     * 是否锁屏拖拽时画面比例不变
     * @param fixAspectRatio
     */
    void setFixAspectRatio(boolean fixAspectRatio);
}
